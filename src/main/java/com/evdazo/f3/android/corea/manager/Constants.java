/*
 * Holds fixed strings and numbers for the app, plus a few mutable static settings. Broadcast
 * action names, server endpoint paths, storage folders and status codes are built by string
 * concatenation while the class initializes. Any value derived from another field (such as
 * domainUrl or MAIN_INTERFACE_FOLDER) keeps the text that field had at load time and does not
 * follow later changes. InitValue copies the user id, password, device id and UDP settings from
 * PreferencesManager into static fields, then fills the module server through
 * getModuleInterfaceServer. The two server getters cache their first non-empty result, and
 * hasUpdate and setUpdateStats share one static list of per-activity, per-module keys.
 */
package com.evdazo.f3.android.corea.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.evdazo.f3.android.util.PreferencesManager;
import com.evdazo.f3.android.util.base.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member, including the nested types, is static, so the class serves as a global namespace
 * rather than something to instantiate.
 */
public class Constants {
	/**
	 * Intent action names; a sender and its receivers must use exactly the same text, so editing a
	 * value here silently detaches any receiver still listening for the old string.
	 */
	public static final String BROADCAST_REFRESH_COMPANYAPP_LIST = "com.evdazo.tt.ec690069.REFRESH_COMPANYAPP_LIST";
	public static final String BROADCAST_REFRESH_OUTBOX_LIST = "com.evdazo.tt.ec690069.REFRESH_OUTBOX_LIST";
	public static final String BROADCAST_REFRESH_INBOX_LIST = "com.evdazo.tt.ec690069.REFRESH_INBOX_LIST";
	public static final String BROADCAST_RECEIVED_NEW_MESSAGE = "com.evdazo.tt.ec690069.android.braodcast_action_received_new_message";
	public static final String BROADCAST_REFRESH_SETTING_LIST = "com.evdazo.tt.ec690069.REFRESH_SETTING_LIST";
	public static final String BROADCAST_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec690069.REFRESH_INBOX_PROGRESS";
	public static final String BROADCAST_ASYNC_USER_SUCCESS = "com.evdazo.tt.ec690069.ASYNC_USER_SUCCESS";
	public static final String BROADCAST_SETTING_CHANGED = "com.evdazo.tt.ec690069.BROADCAST_SETTING_CHANGED";
	public static final String BROADCAST_GET_MSGTYPE_SUCCESS = "com.evdazo.tt.ec690069broadcast_get_msgtype_success";
	public static final String BROADCAST_REFRESH_NOFIGY = "com.evdazo.tt.ec690069.broadcast_refresh_nofigy";
	public static final String BROADCAST_ASYNC_SERVERINFO_SUCCESS = "com.evdazo.tt.ec690069.broadcast_async_serverinfo_success";
	public static final String BROADCAST_REFRESH_INBOX_LIST_BYUSER= "com.evdazo.tt.ec690069.refresh_inbox_list_byuser";
	public static final String BROADCAST_CREATED_ACTIVITY = "com.evdazo.tt.ec690069.BROADCAST_CREATED_ACTIVITY";
	/**
	 * Unlike its neighbours this action carries no package-style prefix, so it matches only a
	 * receiver filtering on this bare text.
	 */
	public static final String BROADCAST_CHAT_ADD_SUCCESS = "BROADCAST_CHAT_ADD_SUCCESS";
	public static final String BROADCAST_APPWIDGET_DOWNWARD = "com.evdazo.tt.ec690069.android.service.DownwardService";
	public static final String BROADCAST_APPWIDGET_UPWARD = "com.evdazo.tt.ec690069.android.service.UpwardService";
	public static final String TT_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec690069.android.braodcast_action_receive_msg";
	public static final String BROADCAST_OPEN_CLIENT = "com.evdazo.tt.ec690069.android.braodcast_action_open_client";
	public static final String BROADCAST_OPEN_PUSHB = "com.evdazo.tt.ec690069.android.braodcast_action_open_pushb";
	public static final String BROADCAST_PUSHB_ACTION_RECEIVENMS = "com.evdazo.tt.ec690069.android.braodcast_pushb_action_receive_msg";
	public static final String BROADCAST_PUSHB_RECEIVED_NEW_MESSAGE="com.evdazo.tt.ec690069.android.braodcast_pushb_action_received_new_message";
	public static final String BROADCAST_PUSHB_GET_MSGTYPE_SUCCESS="com.evdazo.tt.ec690069.pushb.broadcast_get_msgtype_success";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST_BYUSER= "com.evdazo.tt.ec690069.pushb.refresh_inbox_list_byuser";
	public static final String BROADCAST_PUSHB_REFRESH_NOFIGY = "com.evdazo.tt.ec690069.pushb.broadcast_refresh_nofigy";
	public static final String BROADCAST_PUSHB_REFRESH_ICON = "com.evdazo.tt.ec690069.pushb.broadcast_refresh_icon";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_PROGRESS = "com.evdazo.tt.ec690069.pushb.refresh_inbox_progress";
	public static final String BROADCAST_PUSHB_REFRESH_INBOX_LIST = "com.evdazo.tt.ec690069.pushb.refresh_inbox_list";
	public static final String BROADCAST_PUSHB_REFRESH_NO_RECEIVER= "com.evdazo.tt.ec690069.pushb.broadcast_refresh_no_receiver";

	// metro导航广播
	public static final String BROADCAST_TAB_CHANGE = "com.ddo.pet.BROADCAST_TAB_CHANGE";

	public static final String TT_BROADCAST_ACTION_SEND_MSG_FAIL = "com.evdazo.tt.ec690069.android.braodcast_action_send_msg_fail";
	public static final String TT_BROADCAST_ACTION_SEND_MSG_DONE = "com.evdazo.tt.ec690069.android.braodcast_action_send_msg_done";
	public static final String UDP_BROADCAST_ACTION_RECEIVENMS = "com.evdazo.tt.ec690069.udp_braodcast_action_receivenms";
	public static final String UDP_BROADCAST_ACTION_BIND = "com.evdazo.tt.ec690069.udp_braodcast_action_bind";
	public static final String UDP_BROADCAST_ACTION_BIND_RESP = "com.evdazo.tt.ec690069.udp_braodcast_action_bind_resp";
	public static final String UDP_BROADCAST_ACTION_ACTIVE_ESP = "com.evdazo.tt.ec690069.udp_braodcast_action_active_resp";

	/**
	 * Full URL resolved once from ClientConfig.ModuleServer at class load; it will not see a later
	 * change to that server value.
	 */
	public static final String UPDATEECCLIENTVISITINFO = ClientConfig.ModuleServer
			+ "/FrameworkA/UpdateECClientVisitInfo";

	/**
	 * Shared, process-wide list of keys written by setUpdateStats and read by hasUpdate. Entries
	 * are only added in the code here, so a key stays present until the process ends.
	 */
	public static List<String> hasUpdateModleList = new ArrayList<String>();

	/**
	 * App.CONTEXT must already hold a Context the first time this class is touched, because this
	 * initializer dereferences it; a null there fails class initialization and every later access
	 * to Constants.
	 */
	public static String PRIVATE_CATCHE_DIR = App.CONTEXT.getCacheDir()
			.toString()
			+ File.separator;
	/**
	 * Both record folders sit under the private cache directory computed just above and inherit
	 * its trailing separator.
	 */
	public static String CATCHE_RECORD = PRIVATE_CATCHE_DIR + "snscRecord"
			+ File.separator;
	public static String CATCHE_RECORD_VIDOE = PRIVATE_CATCHE_DIR
			+ "snscRecordVidoe" + File.separator;

	/**
	 * Ends with "/", so the module paths appended below start without a slash; for example
	 * domainUrl + "newsa/" + "GetCatagory" gives ModuleServer + "/newsa/GetCatagory".
	 */
	public static String domainUrl = ClientConfig.ModuleServer + "/";

	/**
	 * The CSA and shell folders have no leading slash because they are joined directly onto
	 * domainUrl. The others begin with "/" and feed only the relative paths below, which carry no
	 * host part.
	 */
	static final String CSA_INTERFACE_FOLDER = "Csa/";
	static final String COVERA_INTERFACE_FOLDER = "/Covera/";
	static final String SENDA_INTERFACE_FOLDER = "/SendA/";
	static final String PUSHA_INTERFACE_FOLDER = "/PushA/";
	static final String PUSHB_INTERFACE_FOLDER = "/PushB/";
	static final String SHELLB_INTERFACE_FOLDER = "shellb/";
	static final String SHELLD_INTERFACE_FOLDER = "shelld/";

	/**
	 * Empty until InitValue copies the stored user id, password and device id from preferences.
	 */
	static public String userId = "";
	static public String password = "";
	static public String imei = "";
	/**
	 * Left empty here; the getters below fill them on first call and treat an empty value as "not
	 * yet resolved".
	 */
	static public String MODULE_INTERFACE_SERVER = "";
	static public String MAIN_INTERFACE_SERVER = "";
	/**
	 * Not final, but the paths built from it read it only once during class initialization, so
	 * reassigning it later leaves those paths unchanged.
	 */
	static public String MAIN_INTERFACE_FOLDER = "/FrameworkA";
	/**
	 * Relative path without a host; a caller must prefix a server base before sending a request.
	 */
	static public String PUSH_BAIDU_BINGING = MAIN_INTERFACE_FOLDER
			+ "/UpdateBaiduPushParams";
	static public String GET_THIRD_PART_CONFIG = MAIN_INTERFACE_FOLDER + "/GetThirdPartConfig";
	public static String INTERFACE_GET_CLIENTPARAM = MAIN_INTERFACE_FOLDER
			+ "/GetAppConfig";
	public static String USER_CENTRE_NEW_INTERFACE_FOR_ECPARAMS = MAIN_INTERFACE_FOLDER
			+ "/GetECClientParams";
	/**
	 * Unlike the neighbouring MAIN_INTERFACE_FOLDER paths, this one already includes
	 * ClientConfig.ModuleServer and is a complete URL.
	 */
	public static String USER_LOGIN_AUTHORIZE = ClientConfig.ModuleServer
			+ MAIN_INTERFACE_FOLDER + "/LoginAuthorize";
	public static String INTERFACE_ASYNC_USER = MAIN_INTERFACE_FOLDER
			+ "/RegistMobileClient";
	public static String INTERFACE_GET_REG_VERIFICATIONCODE = MAIN_INTERFACE_FOLDER
			+ "/GetRegVerificationCode";
	public static String INTERFACE_SSUBMITADVICETOECECC = MAIN_INTERFACE_FOLDER
			+ "/SubmitAdviceToECECC";
	public static String INTERFACE_CHECKVERSION = MAIN_INTERFACE_FOLDER
			+ "/CheckClientVersion";
	public static String INTERFACE_SUBMITSYSTEMLOG = MAIN_INTERFACE_FOLDER
			+ "/SubmitSystemLog";
	public static String INTERFACE_SUBMITERRORLOG = MAIN_INTERFACE_FOLDER
			+ "/AppLog";
	
	/**
	 * Empty by default; InitValue replaces it only when the stored UDP server setting is
	 * non-empty.
	 */
	static public String TT_UDP_SERVER = "";
	/**
	 * Default port, overwritten by InitValue only when the stored port is greater than zero, so a
	 * stored 0 or negative value keeps 8080.
	 */
	static public int TT_UDP_PORT = 8080;
	/**
	 * PushA endpoints are relative paths built from "/PushA/", e.g. "/PushA/ReceiveNMSContent".
	 */
	static public String INTERFACE_RECEIVENMS = PUSHA_INTERFACE_FOLDER
			+ "ReceiveNMSContent";
	static public String INTERFACE_ReceiveNMS_XMLINFO = PUSHA_INTERFACE_FOLDER
			+ "ReceiveNMS";
	/**
	 * Ends with "fileid=", so the caller appends the file id directly; the PushB and news file
	 * paths work the same way.
	 */
	static public String INTERFACE_GETFILE = PUSHA_INTERFACE_FOLDER
			+ "File?fileid=";
	static public String INTERFACE_UPLOADUSERLOG = PUSHA_INTERFACE_FOLDER
			+ "SubmitUserLog";
	static public String INTERFACE_ASYNC_MSGTYPE = PUSHA_INTERFACE_FOLDER
			+ "SyncMsgType";
	static public String INTERFACE_ASYNC_COMAPP = PUSHA_INTERFACE_FOLDER
			+ "SyncCompanyApp";
	static public String INTERFACE_GET_MSGTYPE = PUSHA_INTERFACE_FOLDER
			+ "GetMsgTypeInfo";
	static public String INTERFACE_SET_MSGTYPE = PUSHA_INTERFACE_FOLDER
			+ "MsgTypeSet";

	static public String INTERFACE_GET_UPLOADFILE_INFO = SENDA_INTERFACE_FOLDER
			+ "GetUploadFileInfo";
	static public String INTERFACE_UPLOADFILE_BREAKPOINT = SENDA_INTERFACE_FOLDER
			+ "UploadFileBreakPoint";
	static public String INTERFACE_SENDF3 = SENDA_INTERFACE_FOLDER + "SendF3";
	/**
	 * Default registration numbers; InitValue overwrites all three from preferences when the
	 * stored UDP server setting is non-empty.
	 */
	static public String REGIST_SEND_MESSAGE_PHONENUM_CMCC = "106500000000000000";
	static public String REGIST_SEND_MESSAGE_PHONENUM_UNICOM = "106900000000";
	static public String REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = "106900000000";

	static public String COVERA_INTERFACE_GETCOVERMESSAGE = COVERA_INTERFACE_FOLDER
			+ "GetCoverMessage";

	/**
	 * PushB endpoints repeat the PushA names and differ only in the "/PushB/" folder.
	 */
	static public String PUSHB_INTERFACE_RECEIVENMS = PUSHB_INTERFACE_FOLDER
			+ "ReceiveNMSContent";
	static public String PUSHB_INTERFACE_ReceiveNMS_XMLINFO = PUSHB_INTERFACE_FOLDER
			+ "ReceiveNMS";
	static public String PUSHB_INTERFACE_GETFILE = PUSHB_INTERFACE_FOLDER
			+ "File?fileid=";
	static public String PUSHB_INTERFACE_UPLOADUSERLOG = PUSHB_INTERFACE_FOLDER
			+ "SubmitUserLog";
	static public String PUSHB_INTERFACE_ASYNC_MSGTYPE = PUSHB_INTERFACE_FOLDER
			+ "SyncMsgType";
	static public String PUSHB_INTERFACE_ASYNC_COMAPP = PUSHB_INTERFACE_FOLDER
			+ "SyncCompanyApp";
	/**
	 * These notice paths are absolute from the host root and are not built from
	 * PUSHB_INTERFACE_FOLDER.
	 */
	static public String PUSHB_GET_NEWEST_MESSAGE = "/sys/notice/message/newest";
	static public String PUSHB_GET_NEWEST_UNREAD = "/sys/notice/message/unread";
	static public String PUSHB_GET_NEWSET_UNRECEIVE="/sys/notice/message/unReceive";
	static public String PUSHB_GET_NEWEST_IS_RECEIVE="/sys/notice/message/setReceive";
	static public String PUSHB_GET_NEWEST_SET_READED="/sys/notice/message/setread";
	static public String PUSHB_GET_MESSAGE_LIST="/sys/notice/message/list";

	static public String PUSHB_INTERFACE_GET_MSGTYPE = PUSHB_INTERFACE_FOLDER
			+ "GetMsgTypeInfo";
	static public String PUSHB_INTERFACE_SET_MSGTYPE = PUSHB_INTERFACE_FOLDER
			+ "MsgTypeSet";
	static public String PUSHB_INTERFACE_SyncPushNotification = PUSHB_INTERFACE_FOLDER
			+ "SyncPushNotification";
	static public String PUSHB_INTERFACE_GetECParams = PUSHB_INTERFACE_FOLDER
			+ "GetECParams";

	// 获取shellb
	public static final String SHELLB_GET_GETSHELLD = domainUrl
			+ SHELLB_INTERFACE_FOLDER + "getshellad";

	// 获取shelld
	public static final String SHELLD_GET_GETSHELLD = domainUrl
			+ SHELLD_INTERFACE_FOLDER + "getshellad";

	/**
	 * Ends with "?", so the caller appends query parameters directly without adding a separator.
	 */
	public static final String GET_AUTHORITY = ClientConfig.ModuleServer
			+ "/frameworka/getecinfo?";

	// 取得中央服务器地址
	public static String getCentralInterfaceServer(Context context) {

		// Resolves the central server lazily: the first call with an empty field reads
		// preferences, and later calls return the cached value without touching preferences again.
		if (StringUtil.isNullOrEmpty(MAIN_INTERFACE_SERVER)) {
			// The context is used only to construct the preferences reader.
			PreferencesManager pre = new PreferencesManager(context);
			// A stored value is preferred over the compiled-in default whenever it is non-empty.
			if (!pre.getCentralServer().equalsIgnoreCase("")) {
				MAIN_INTERFACE_SERVER = pre.getCentralServer();
				if (!MAIN_INTERFACE_SERVER.contains("http")) {
					MAIN_INTERFACE_SERVER = "http://"
							+ MAIN_INTERFACE_SERVER;
				}
			} else {
				// Falls back to ClientConfig.Global_ServerDomain; if that default is itself empty,
				// the next call repeats the lookup.
				MAIN_INTERFACE_SERVER = ClientConfig.Global_ServerDomain;
			}
		}

		// Because the result is cached in a static field, a server changed in preferences later is
		// not seen until the field is cleared.
		return MAIN_INTERFACE_SERVER;
	}
	
	/**
	 * Only the first element of params is used and it becomes the ModuleType query value, so at
	 * least one argument is required or indexing throws ArrayIndexOutOfBoundsException. For
	 * example, GetCsaUrl("pushmessage", 7) gives domainUrl + "Csa/pushmessage?ModuleType=7".
	 */
	public static String GetCsaUrl(String url, Object... params) {
		return domainUrl + CSA_INTERFACE_FOLDER + url + "?ModuleType="
				+ params[0];
	}

	// 取得模块地址
	public static String getModuleInterfaceServer(Context context) {

		// Works like getCentralInterfaceServer, but reads the HTTP main server preference and
		// falls back to ClientConfig.ModuleServer. The result is cached in
		// MODULE_INTERFACE_SERVER.
		if (StringUtil.isNullOrEmpty(MODULE_INTERFACE_SERVER)) {
			PreferencesManager pre = new PreferencesManager(context);
			if (!pre.getHttpMainServer().equalsIgnoreCase("")) {
				MODULE_INTERFACE_SERVER = pre.getHttpMainServer();
				// Adds the scheme only when "http" appears nowhere in the stored text.
				if (!MODULE_INTERFACE_SERVER.contains("http")) {
					MODULE_INTERFACE_SERVER = "http://" + MODULE_INTERFACE_SERVER;
				}
			} else {
				MODULE_INTERFACE_SERVER = ClientConfig.ModuleServer;
			}
		}

		return MODULE_INTERFACE_SERVER;
	}

	/**
	 * Converts the int to its decimal text, so hasUpdate(a, 3) and hasUpdate(a, "3") check the
	 * same key.
	 */
	public static boolean hasUpdate(Activity context, int moduleType) {
		return hasUpdate(context, moduleType + "");
	}

	/**
	 * The key is the activity's canonical class name, "_" and the module type, e.g.
	 * "com.x.MainActivity_3". For anonymous or local classes getCanonicalName returns null, so the
	 * key becomes "null_3" and all such activities share it.
	 */
	public static boolean hasUpdate(Activity context, String moduleType) {
		// The lookup is a linear scan of the shared list.
		return hasUpdateModleList.contains(context.getClass().getCanonicalName()
				+ "_" + moduleType);
	}

	/**
	 * Call before reading userId, password, imei or the UDP fields; until then they hold their
	 * empty or default values.
	 */
	public static void InitValue(Context context) {
		PreferencesManager pre = new PreferencesManager(context);
		userId = pre.getUserId("");
		password = pre.getUserPassword("");
		// The device id comes from Engine and is stored for the life of the process.
		imei = Engine.getIMEI(context);

		// Replaces the UDP server only when the stored setting is non-empty, otherwise the current
		// value stays.
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			TT_UDP_SERVER = pre.getUDPMainServer();
		}
		// A stored port must be greater than zero to replace the current port.
		if (pre.getUDPMainServerPort() > 0) {
			TT_UDP_PORT = pre.getUDPMainServerPort();
		}
		// The three registration-number assignments are guarded by the stored UDP server setting,
		// not by the values being copied, so they change only when that setting is non-empty.
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_CMCC = pre
					.getRegToicpCMCC();
		}
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_UNICOM = pre
					.getRegToicpUNICOM();
		}
		if (!pre.getUDPMainServer().equalsIgnoreCase("")) {
			REGIST_SEND_MESSAGE_PHONENUM_NOTCMCC = pre
					.getRegToicpTELECOM();
		}

		// Called for its side effect of caching the module server; the returned value is
		// discarded.
		getModuleInterfaceServer(context);
	}

	/**
	 * Same int-to-text conversion as hasUpdate, so both overloads write matching keys.
	 */
	public static void setUpdateStats(Activity context, int moduleType) {
		setUpdateStats(context, moduleType + "");
	}

	/**
	 * Marks the calling activity class and module type as updated, using the same key format that
	 * hasUpdate reads.
	 */
	public static void setUpdateStats(Activity context, String moduleType) {

		// The contains check keeps each key in the list at most once, however many times this is
		// called.
		if (!hasUpdateModleList.contains(context.getClass().getCanonicalName()
				+ "_" + moduleType)) {
			hasUpdateModleList.add(context.getClass().getCanonicalName() + "_"
					+ moduleType);
		}

	}

	/*
	 * 文件夹定义
	 */
	public static final String TT_CACHE_FOLDE_RNAME = "LocalCache";

	/**
	 * Read once at class load from Environment, so the external storage root is fixed for every
	 * folder built from it.
	 */
	public static String SDCARD = Environment
			.getExternalStorageDirectory().toString();
	/**
	 * Each folder path ends with File.separator, so a file name can be appended directly, as
	 * NEW_PIC + TEMPPIC.
	 */
	public final static String TT_ROOT = SDCARD + File.separator + "F3"
			+ File.separator + "ec690069v25" + File.separator;

	public final static String TT_STORE = TT_ROOT + "store" + File.separator;

	public final static String TT_CRASH = TT_ROOT + "crash" + File.separator;

	public final static String TT_TEMP = TT_ROOT + "temp" + File.separator;

	public final static String TT_VOICE = TT_ROOT + "audio" + File.separator;

	public final static String TT_APK = TT_ROOT + "apk" + File.separator;

	/**
	 * Same text as YY_ROOT further down; both resolve to the "F3Download" folder under external
	 * storage.
	 */
	public static final String TT_DOWNLOAD_ROOT = SDCARD + File.separator
			+ "F3Download" + File.separator;

	public static final int TT_CHECK_RECEIVE_MESSAGE_INTERVAL = 150;
	public final static String TT_COMPANY_APP_FOLDER = TT_ROOT + "com_app"
			+ File.separator;
	public final static String TT_HELP_FOLDER = TT_ROOT + "help"
			+ File.separator;

	/*
	 * csa 常量定义
	 */
	public static final int COMMON_MEG_EDIT = 0;
	/**
	 * Edit modes (0 and 1) and attachment file types (1 to 4) are separate scales that reuse the
	 * same numbers.
	 */
	public static final int MADE_NEW_EDIT = 1;
	public static final int NEW_EDIT_FILE_TYPE_PIC = 1;
	public static final int NEW_EDIT_FILE_TYPE_VOICE = 2;
	public static final int NEW_EDIT_FILE_TYPE_VIDEO = 3;
	public static final int NEW_EDIT_FILE_TYPE_ATTA = 4;

	/**
	 * Built through the class name, but it reads the same TT_DOWNLOAD_ROOT field declared above.
	 */
	public static final String VIDEOC_MP3_FILE = Constants.TT_DOWNLOAD_ROOT
			+ "mp3File" + File.separator;
	public final static String TT_IMG_CACHE_FOLDE = TT_ROOT + "Cache"
			+ File.separator;

	/**
	 * Nested under TT_STORE, giving TT_ROOT + "store/LocalCache/".
	 */
	public final static String TT_LOCAL_CACHE = Constants.TT_STORE
			+ "LocalCache" + File.separator;
	public final static String NEW_VIDEO = TT_ROOT + "new_video"
			+ File.separator;
	public final static String NEW_VOICE = TT_ROOT + "new_voice"
			+ File.separator;
	public final static String NEW_PIC = TT_ROOT + "new_pic" + File.separator;
	public final static String TT_MUSIC = TT_ROOT + "music" + File.separator;
	public final static String TEMPPIC = "temp.jpg";

	public final static String QUIT_CIRCLE = "QuitCircle";
	public final static String JOIN_CIRCLE = "JoinCircles";

	/**
	 * Edit types run from 0 to 4 with no gaps.
	 */
	public final static int MSG_EDIT_TYPE_NEW = 0;
	public final static int MSG_EDIT_TYPE_DRAFT = 1;
	public final static int MSG_EDIT_TYPE_REPLY = 2;
	public final static int MSG_EDIT_TYPE_VIEW = 3;
	public final static int MSG_EDIT_TYPE_FORWARD = 4;

	/**
	 * Sending states use 10 to 45 and download or read states 50 to 90. The numbers are not in
	 * send order: arrived is 35, failed is 40 and read is 45.
	 */
	public static final int MSG_STATUS_WRITING = 10;
	public static final int MSG_STATUS_SENDING = 20;
	public static final int MSG_STATUS_SEND_DONE= 30;
	public static final int MSG_STATUS_SEND_ARRIVED= 35; 
	public static final int MSG_STATUS_SEND_READED= 45; 
	public static final int MSG_STATUS_SEND_FAIL= 40;
	public static final int MSG_STATUS_DOWNLOADING = 50;
	public static final int MSG_STATUS_DOWNLOAD_FAIL= 60;
	public static final int MSG_STATUS_DOWNLOAD_DONE_ERROR= 70;
	public static final int MSG_STATUS_DOWNLOAD_DONE= 80;
	public static final int MSG_STATUS_READED= 90;

	/**
	 * Receiving status values 0, 1 and 2 for a message type.
	 */
	public static final int MSGTYPE_STATUS_OPEN = 0; // 开启接收
	public static final int MSGTYPE_STATUS_BLOCK = 1; // 屏蔽
	public static final int MSGTYPE_STATUS_DELETE = 2; // 删除

	// 公共APP
	public static final int COMPANY_APP_STATUS_NO_GET = 0; // 公共平台获取状态未获取
	/**
	 * Only two states are defined, 0 and 10.
	 */
	public static final int COMPANY_APP_STATUS_GOT = 10; // 公共平台已获取
	public static final String GET_SHORT_LINK = "http://t.appvendor.example/shorturl/create?";

	// setting_help
	public static final int SETTING_ITEM_RECOMMEND = 10;
	public static final int SETTING_ITEM_SUGGEST = 20;
	public static final int SETTING_ITEM_UPDATE = 30;
	public static final int SETTING_ITEM_HELP = 40;
	public static final int SETTING_ITEM_ABOUT = 50;
	public static final String PROTOCOL_ADDRESS = "http://bo.appvendor.example/Mod/BackOffice/web/SNSA/Agreement.html";

	public static final String CSA_PUSH_MESSAGE = "pushmessage";
	public static final String CSA_GET_LEAVE_MESSAGE = "getmessage";
	public static final String CSA_GET_CUSTOM_SERVICE = "getcustomerservice";
	public static final String CSA_SEND_MESSAGE = "sendmessage";
	public static final String CSA_UPLOAD_File = "uploadfile";
	public static final String CSA_NOTIFY_TRANS = "NotifyTrans";

	public static final String NativeTypeWeibo = "1";

	// 发送的类型
	public static final int PACKAGETYPE_WITH_PICTURE = 2;
	/**
	 * Package type codes 2 and 5 are not consecutive; compare against these constants rather than
	 * assuming a range.
	 */
	public static final int PACKAGETYPE_WITHOUT_PICTURE = 5;

	public final static String METHOD_GETCIRCLES = "GetCirclesList";
	public final static String METHOD_SENDMESSAGE = "SendMessage";
	public final static String METHOD_GETMESSAGES = "GetMessages";
	public final static String METHOD_GETUSERBYID = "GetUserByUID";
	public final static String METHOD_UPDATEUSERBYUID = "UpdateUserByUID";
	public final static String METHOD_USERREGCLIENT = "UserRegClient";
	public final static String METHOD_SENDVERIFYCODE = "SendVerifyCode";
	public final static String METHOD_GETCONTACTS = "GetUsersByCID";
	public final static String METHOD_AUDIT_GETCONTACTS = "AuditUserList";
	public final static String METHOD_GETCMTSBYMID = "GetCmtsByMID";

	// 和删除消息处理有关
	public static final int DELETE_MSG_HOW_DATE = 15;
	/**
	 * Deletion limits of 15 and 100; the code here does not say how they are applied.
	 */
	public static final int DELETE_MSG_HOW_RECORDS = 100;

	// 登录框类型
	public static final int ForceLoginType = 1;
	/**
	 * Login box types run 1 to 3, following ForceLoginType above.
	 */
	public static final int AdviceLoginType = 2;
	public static final int WithoutLoginType = 3;

	// 注册类型
	// 强制
	public static final int REGISTER_TYPE_FORCE = 1;
	// 注册状态
	public static final int REGISTER_STATUS_VIRTUAL = 1;
	/**
	 * Registration status uses 0, 1 and 9, so a status check should compare against these names
	 * rather than against an ordering.
	 */
	public static final int REGISTER_STATUS_SUCCESS = 9;
	public static final int REGISTER_STATUS_INVALID = 0;
	// 可选
	public static final int REGISTER_TYPE_ADVICE = 2;
	// 屏蔽
	public static final int REGISTER_TYPE_VIRTUAL = 3;

 // 当前平台
  	public final static int platform = 5;
	/**
	 * InnerPhone is 10, not 4, so these carrier codes are not a contiguous range.
	 */
	public final static int AllPhone = 0;
	public final static int MobilePhone = 1;
	public final static int UnicomPhone = 2;
	public final static int telecomPhone = 3;
	public final static int InnerPhone = 10;

	public final static int COMPANYTYPE_ALL = 0; // 全部
	public final static int COMPANYTYPE_COMPANY = 1; // 企业
	public final static int COMPANYTYPE_PERSONAL = 2; // 个人

	public static final int LIST_VIEW_TYPE_LIST = 0;
	public static final int LIST_VIEW_TYPE_ICON = 1;

	/**
	 * Mutable and starts at AllPhone (0); nothing in this file assigns it afterwards.
	 */
	public static int msisdnType = AllPhone;

	// 登录方式
	public static int loginType;

	/*
	 * pushb新消息推送服务字段配置
	 */
	public static final String TT_DOWNLOADTHREADNAME = "download_ttmessage_thread";
	public static final int TT_UDPMSG_FORMAT_MESGRES = 2;
	public static final int TT_UDPMSG_FORMAT_IPPUSH = 3;

	/**
	 * Each response command sets the top bit of its request code, e.g. BIND 0x00000001 and
	 * BIND_RESP 0x80000001.
	 */
	public static final int TT_UDPCOMMAND_BIND = 0x00000001;
	/**
	 * As a signed Java int, 0x80000001 is -2147483647, so response codes are negative and compare
	 * below every request code.
	 */
	public static final int TT_UDPCOMMAND_BIND_RESP = 0x80000001;
	public static final int TT_UDPCOMMAND_UNBIND = 0x00000002;
	public static final int TT_UDPCOMMAND_UNBIND_RESP = 0x80000002;
	public static final int TT_UDPCOMMAND_RECEIVE_MSG = 0x00000003;
	public static final int TT_UDPCOMMAND_RECEIVE_MSG_RESP = 0x80000003;
	public static final int TT_UDPCOMMAND_ACTIVE = 0x00000005;
	public static final int TT_UDPCOMMAND_ACTIVE_RESP = 0x80000005;
	public static final int TT_UDP_DELAYTIME = 10;
	public static final int TT_GET_MESSAGE_NOTIFY_INTERVAL = 60;
	/**
	 * The span is counted in days, as the trailing comment states.
	 */
	public static final int TT_GET_MESSAGE_NOTIFY_DAYSPAN = 3;// days
	public static final int IPPUSH_FLAG_OPEN = 1; // 汇聚开启
	public static final int IPPUSH_FLAG_CLOSE = 0; // 汇聚关闭
	public static final String COMMAND_UPLOAD_ERROR_LOG = "CMD_UPLOAD_SYSTEM_LOG";
	public static final int TT_UDP_LOGIN_INTERVAL = 20;

	public static final int TT_UDP_DETECT_INNERVAL = 30;

	public static final int TEST_CODE_SEND_DISTANCE = 180;

	/**
	 * News module base: domainUrl + "newsa/", to which the four paths below append an action name.
	 */
	public static final String MODULE_NEWS_INTERFACE_SERVER = domainUrl
			+ "newsa/";
	public static final String GET_NEWS_CATAGORY_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetCatagory";
	public static final String GET_NEWS_LIST_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetNewsList";
	public static final String GET_NEWS_GetNewsContent_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetNewsContent";
	public static final String GET_NEWS_GetFile_PATH = MODULE_NEWS_INTERFACE_SERVER
			+ "GetFile";


	/**
	 * Same text as TT_DOWNLOAD_ROOT; the file and picture folders sit directly under it.
	 */
	public static final String YY_ROOT = SDCARD + File.separator + "F3Download"
			+ File.separator;
	public static final String YY_FILE = YY_ROOT + "file" + File.separator;
	public static final String YY_PICTURE = YY_ROOT + "picture"
			+ File.separator;

	/**
	 * The upload paths below keep their ECID query value fixed in the text rather than reading it
	 * from any field.
	 */
	public static final String SNSB_SERVER_DOMAIN = Constants.domainUrl
			+ "SNSa/api/";
	public static final String SNSB_SERVER_PORT = "80";
	// 上传地址
	public static final String SNSB_INTERFACE_UPLOAD = SNSB_SERVER_DOMAIN
			+ "/UploadFile?ECID=690069";
	// 上传地址
	public static final String SNSB_INTERFACE_UPLOADFILE = SNSB_SERVER_DOMAIN
			+ "/UploadVideo?ECID=690069";

	/**
	 * Same layout as the SNSB block, with the "SNSC/api/" prefix.
	 */
	public static final String SNSC_SERVER_DOMAIN = Constants.domainUrl
			+ "SNSC/api/";
	public static final String SNSC_SERVER_PORT = "80";
	// 上传地址
	public static final String SNSC_INTERFACE_UPLOAD = SNSC_SERVER_DOMAIN
			+ "/UploadFile?ECID=690069";
	// 上传地址
	public static final String SNSC_INTERFACE_UPLOADFILE = SNSC_SERVER_DOMAIN
			+ "/UploadVideo?ECID=690069";

	// videoc 常量
	public interface Videoc {
		/**
		 * Constants in an interface are implicitly public, static and final; the two paths below
		 * append to this root.
		 */
		public static final String MODULE_VIDEOC_ROOT = "http://wxwap.appvendor.example/";

		// 类别列表地址
		public static final String HOME = MODULE_VIDEOC_ROOT
				+ "video/video!listLayOut.action";

		// 类别下的列表地址
		public static final String MODULE_VIDEOC_CATEGORY = MODULE_VIDEOC_ROOT
				+ "video/category!list.action?";

		// 具体视频的作者简介或则详情
		public static final String MODULE_VIDEOC_DETAIL = MODULE_VIDEOC_ROOT
				+ "video!getVideoDetail.action";

	}
	
	/**
	 * base equals WEWAP_HOST_URL, so getCaptcha resolves to that host + "getCaptcha.action".
	 */
	public interface Usercentre {

		public static final String CG5_HOST_URL = "http://b5.appvendor.example/";
		public static final String WEWAP_HOST_URL = "http://wxwap.appvendor.example/";
		public static final String WECHAT_HOST_URL = "http://wechat.appvendor.example/";
		public static final String base = WEWAP_HOST_URL
				;
		public static final String getCaptcha = base + "getCaptcha.action";

	}

	/**
	 * Not final: reassigning it later does not rebuild the two VideoB paths, which already hold
	 * the original prefix.
	 */
	public static String VIDEOB_FIRST_PATH = domainUrl + "VideoB/";
	public static String INTERFACE_VIDEOB_GET_LIVE_LIST = VIDEOB_FIRST_PATH
			+ "GetVideoList";
	public static String INTERFACE_VIDEOB_ADD_PLAYNUM = VIDEOB_FIRST_PATH
			+ "SetVideoAction";

	/**
	 * Ends with "/", so each e-commerce action name is appended directly; the paths ending in
	 * "ModuleType=" or "orderid=" expect the caller to append a value.
	 */
	public static final String ECA_INTERFACE_PATH = domainUrl + "ecomA/";

	// 获取电商分类界面
	public static final String GET_ECA_CATAGORY_PATH = ECA_INTERFACE_PATH
			+ "GetCategory";

	// 获取电商轮播及功能列表界面
	public static final String GET_ECA_Carousel_PATH = ECA_INTERFACE_PATH
			+ "GetCarousel";

	// 获取电子商务列表
	public static final String GET_ECA_LIST_PATH = ECA_INTERFACE_PATH
			+ "GetProductList";

	// 获取电子商务详细内容
	public static final String GET_ECA_DETAIL_PATH = ECA_INTERFACE_PATH
			+ "GetProductDetail";

	// 获取电子商务上传图片
	public static final String GET_ECA_FILE_PATH = ECA_INTERFACE_PATH
			+ "GetFile";

	// 收藏
	public static final String GET_ECA_COLLECT_PATH = ECA_INTERFACE_PATH
			+ "ManageFavorites?ModuleType=";

	// 获取收藏商品列表
	public static final String GET_ECA_COLLECT_PRODUCT_PATH = ECA_INTERFACE_PATH
			+ "GetFavorites";

	// 获取我的商城订单列表
	public static final String GET_ECA_ORDER_LIST_PATH = ECA_INTERFACE_PATH
			+ "GetOrderList";

	// 点击举报流程
	public static final String REPORT_FALSE_PRODUCT_PATH = ECA_INTERFACE_PATH
			+ "AddComplaints?ModuleType=";

	// 获取电商订单明细编号
	public static final String GET_ECA_ORDER_NO_PATH = ECA_INTERFACE_PATH
			+ "AddOrder?ModuleType=";

	// 提交订单获取流水号
	public static final String SUBMIT_ORDER_PATH = ECA_INTERFACE_PATH
			+ "alipay/Trade?orderid=";

	// 查看订单详情
	public static final String GET_ORDER_DETAIL_PATH = ECA_INTERFACE_PATH
			+ "GetOrderDetail";

	// ArticleC
	public static final String ARTICLEC_GET_MESSAGE_LIST = domainUrl
			+ "ArticleC/GetMessageList";
	
	/**
	 * Non-final URL built once at load from domainUrl.
	 */
	public static String WEIBOA_INTERFACE_GET_WEIBOLIST=domainUrl
		+"WeiboA/Home/GetWeiboList";

	// ArticleD
	public static final String ARTICLED_GET_CONTENT = domainUrl
			+ "ArticleD/GetSingleMessage";

	// shellc
	public static final String SHELLC_GET_CONTENT = domainUrl
			+ "ShellC/GetShellAD";

	// lbsA
	public static final String LBSA_INTERFACE_GETMAP = domainUrl
			+ "lbsawap/list.htm?ecid=";

	// shakeA
	public static final String SHAKEA_GET_CONTENT = domainUrl
			+ "ShakeA/GetMessageContent";

	public static final String SHAKEA_GET_MESSAGE = domainUrl
			+ "ShakeA/GetShakeMessage";

	// TDCodeA
	public static final String TDCODEA_GET_MESSAGE = domainUrl
			+ "TDCodeA/GetSingleMessage?msgid=";

	// 图片集合
	public static class getPicA {
		/**
		 * Picture module base under domainUrl; every path below appends one action name to it.
		 */
		public static final String module_pica_INTERFACE_SERVER = domainUrl
				+ "pica/";

		// 获取圖集分类界面
		public static final String GET_PICA_CATAGORY_PATH = module_pica_INTERFACE_SERVER
				+ "GetCategory";

		// 获取圖集列表界面
		public static final String GET_PICA_LIST_PATH = module_pica_INTERFACE_SERVER
				+ "GetList";

		// 获取圖集详情界面
		public static final String GET_PICA_DETAIL_PATH = module_pica_INTERFACE_SERVER
				+ "GetDetailList";

		// 添加圖集浏览量
		public static final String GET_PICA_ADDCOUNT_PATH = module_pica_INTERFACE_SERVER
				+ "AddCount";
		

	}

	// 电商
	public static class getEcb {

		/**
		 * Every ashx endpoint below is MODULE_ECB_BASE_URL plus a file name. Several names point
		 * at the same handler: both banner lists use GetBannerList.ashx, detail and category lists
		 * use GetProductByID.ashx, and two order entries use OrderSubmit.ashx, so editing one does
		 * not change its twin.
		 */
		public static String SHAREROOT = ClientConfig.ModuleServer
				+ "/EComB/detail.html?";
		/**
		 * ECB的接口根地址
		 */
		public static final String MODULE_ECB_BASE_URL = ClientConfig.ModuleServer
				+ "/EComB/ashx/";
		/**
		 * Mutable module type for this section; as a static int it starts at 0 until some code
		 * assigns it.
		 */
		public static int ecb_moduleType;
		/**
		 * ECB的跟踪功能
		 */
		public static final String MODULE_ECB_TRACK = ClientConfig.ModuleServer
				+ "/EComB/WuLiu.html?";

		/**
		 * 咨询列表
		 */
		public static final String MODULE_ECB_GET_COUNSLINGLIST = getEcb.MODULE_ECB_BASE_URL
				+ "Consultation.ashx";
		/**
		 * 会员修改地址
		 */
		public static final String MODULE_ECB_UPDATE_ADDRESS = getEcb.MODULE_ECB_BASE_URL
				+ "AddAddress.ashx";

		/**
		 * 主页商品列表
		 */
		public static final String MODULE_ECB_GET_HOME_SHOPLIST = getEcb.MODULE_ECB_BASE_URL
				+ "GetProductList.ashx";
		/**
		 * 主页轮播图
		 */
		public static final String MODULE_ECB_GET_HOME_BANNERLIST = getEcb.MODULE_ECB_BASE_URL
				+ "GetBannerList.ashx";
		/**
		 * 商品banner图片列表
		 */
		public static final String MODULE_ECB_SHOW_BANNERLIST = getEcb.MODULE_ECB_BASE_URL
				+ "GetBannerList.ashx";
		/**
		 * 商品详情
		 */
		public static final String MODULE_ECB_SHOW_SHOPDETAIL = getEcb.MODULE_ECB_BASE_URL
				+ "GetProductByID.ashx";

		/**
		 * 购物车删除
		 */
		public static final String MODULE_ECB_CARD_DELETE = getEcb.MODULE_ECB_BASE_URL
				+ "ShoppingCarDelete.ashx";
		/**
		 * 小分类列表
		 */
		public static final String MODULE_ECB_CATEGORY_SHOPLIST = getEcb.MODULE_ECB_BASE_URL
				+ "GetProductByID.ashx";
		/**
		 * 搜索商品列表
		 */
		public static final String MODULE_ECB_SEARCH_SHOPDLIST = getEcb.MODULE_ECB_BASE_URL
				+ "Search.ashx";

		/**
		 * WAP版商品详情
		 */
		public static final String MODULE_ECB_SHOW_WAPDETAIL = getEcb.MODULE_ECB_BASE_URL
				+ "GetProductinfoByID.ashx";
		/**
		 * 类别列表
		 */
		public static final String MODULE_ECB_CATEGORY_LIST = getEcb.MODULE_ECB_BASE_URL
				+ "GetSortList.ashx";
		/**
		 * 添加到购物车
		 */
		public static final String MODULE_ECB_CARD_ADD = getEcb.MODULE_ECB_BASE_URL
				+ "AddProToCar.ashx";
		/**
		 * 获取购物车列表
		 */
		public static final String MODULE_ECB_CARD_GETCARDLIST = getEcb.MODULE_ECB_BASE_URL
				+ "GetShoppingCar.ashx";

		/**
		 * 购物车选择属性
		 */
		public static final String MODULE_ECB_SELECT_SHOP = getEcb.MODULE_ECB_BASE_URL
				+ "GetAttribute.ashx";
		/**
		 * 个人中心我的订单
		 */
		public static final String MODULE_ECB_ORDER_GETORDERLIST = getEcb.MODULE_ECB_BASE_URL
				+ "GetMyOrder.ashx";
		/**
		 * 个人中心我的订单——订单详情
		 */
		public static final String MODULE_ECB_ORDER_GETDETAILLIST = getEcb.MODULE_ECB_BASE_URL
				+ "GetOrderProductList.ashx";
		/**
		 * 获取商品物流价格
		 */
		public static final String MODULE_ECB_LOGISTICS_PRICE = getEcb.MODULE_ECB_BASE_URL
				+ "GetFreightTemplate.ashx";
		/**
		 * 积分支付
		 */
		public static final String MODULE_ECB_ORDER_GETDETAILJIFEN = getEcb.MODULE_ECB_BASE_URL
				+ "JiFenPay.ashx";
		/**
		 * 个人中心我的订单——订单详情积分购买
		 */
		public static final String MODULE_ECB_ORDER_JIFENPAYALL = getEcb.MODULE_ECB_BASE_URL
				+ "OrderSubmit.ashx";
		/**
		 * 商品支付VIP购买
		 */
		public static final String MODULE_ECB_ORDER_VIP_PAY = getEcb.MODULE_ECB_BASE_URL
				+ "OrderSubmitAndVIP.ashx";
		/**
		 * 购物车提交
		 */
		public static final String MODULE_ECB_CARD_SUBMIT = getEcb.MODULE_ECB_BASE_URL
				+ "ShoppingCarSubmit.ashx";
		/**
		 * 立即购买提交
		 */
		public static final String MODULE_ECB_ORDER_GETAMOUNT = getEcb.MODULE_ECB_BASE_URL
				+ "GetOrder.ashx";

		/**
		 * 付款，计算金额
		 */
		public static final String MODULE_ECB_GETGOODSANDMONEY = getEcb.MODULE_ECB_BASE_URL
				+ "OrderSubmit.ashx";
		/**
		 * 个人中心我的订单——订单详情货到付款
		 */
		public static final String MODULE_ECB_PAY_ON_DELIVERY = getEcb.MODULE_ECB_BASE_URL
				+ "OrderPayOnDelivery.ashx";
		/**
		 * 支付宝
		 */
		public static final String MODULE_ECB_ALIPY = getEcb.MODULE_ECB_BASE_URL
				+ "AlipayTrade.ashx";
		
		/**
		 * 银联支付
		 */
		public static final String MODUEL_ECB_YLZF = ClientConfig.ModuleServer
				+"/EcomB/Order.html";
		
		/**
		 * 取消订单
		 */
		public static final String MODUEL_ECB_QUIT_ORDER = ClientConfig.ModuleServer
				+"/EComB/ashx/CancelMyOrders.ashx";
	}

	// 新闻集合
	public static class getNewsB {
		/**
		 * News B module base under domainUrl; the four paths below append one action name each.
		 */
		public static final String module_newsb_INTERFACE_SERVER = domainUrl
				+ "newsb/";

		// 获取新闻分类界面
		public static final String GET_NEWSB_CATAGORY_PATH = module_newsb_INTERFACE_SERVER
				+ "GetCatagory";

		// 获取新闻轮播界面
		public static final String GET_NEWSB_CAROUSEL_PATH = module_newsb_INTERFACE_SERVER
				+ "GetCarousel";

		// 获取新闻列表界面
		public static final String GET_NEWSB_LIST_PATH = module_newsb_INTERFACE_SERVER
				+ "GetNewsListByPage";

		// 获取新闻详情列表
		public static final String GET_NEWSB_CONTENT_PATH = module_newsb_INTERFACE_SERVER
				+ "GetNewsContent";

	}

	// snsc获取最新艾特列表
	public static String GET_SNSC_ALL_AT_LIST = "/snsc/api/GetUserRelations";
}
