/*
 * Wraps each server endpoint the app calls in a static method that builds the endpoint address,
 * sometimes a JSON body, and passes both to RequestSender together with the bean class the reply
 * is parsed into and the caller's ResponseListener. Three shapes recur: a body string the caller
 * has already serialized, an id or keyword put into the path or query with a null body, and two
 * file uploads through RequestSender.uploadFile. Every call that passes the trailing argument 2
 * also passes a null body, and no call with a body passes it. Methods return void and keep no
 * state, so the outcome can only reach the caller through the listener and handler handed on.
 */
package com.fennevo.qzl.utils;

import android.content.Context;
import android.os.Handler;

import com.custom.cbean.CompanyResult;
import com.custom.cbean.ErrorResult;
import com.custom.cbean.Profile;
import com.custom.cbean.ProfileResult;
import com.custom.cbean.User;
import com.fennevo.qzl.bean.Area;
import com.fennevo.qzl.bean.CRDeduction;
import com.fennevo.qzl.bean.CRFlowerRankResult;
import com.fennevo.qzl.bean.ChatroomDetailResult;
import com.fennevo.qzl.bean.ChatroomResult;
import com.fennevo.qzl.bean.Enums;
import com.fennevo.qzl.bean.GroupResult;
import com.fennevo.qzl.bean.GroupSearchResult;
import com.fennevo.qzl.bean.ImageResult;
import com.fennevo.qzl.bean.PacketGrabResult;
import com.fennevo.qzl.bean.PacketResult;
import com.fennevo.qzl.bean.PhoneNumResult;
import com.fennevo.qzl.bean.PhoneResult;
import com.fennevo.qzl.bean.ProfilesPhoto;
import com.fennevo.qzl.bean.SignResult;
import com.fennevo.qzl.bean.TaskStatus;
import com.fennevo.qzl.bean.TaskinfoResult;
import com.fennevo.qzl.bean.TeamValidResult;
import com.fennevo.qzl.bean.VersionResult;
import com.fennevo.qzl.net.RequestSender;
import com.fennevo.qzl.net.ResponseListener;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and needs no setup; each method builds its endpoint string locally, so calls are
 * independent of each other and of call order.
 */
public class ApiRequests {

	/**
	 * add friend by userId
	 * 
	 * @param context
	 * @param handler
	 * @param data
	 * @param listener
	 */
	public static void addFriend(Context context, Handler handler,
			String data, ResponseListener listener) {
		// The data string is sent untouched as the body, so the caller must pass it already
		// serialized; the reply is read as ErrorResult, the type used by most write calls here.
		final String API_PROFILE_FRIENDS = "http://api.sample-app.example/api/v1/protected/friends";
		RequestSender.sendRequest(context, handler, API_PROFILE_FRIENDS, data,
				ErrorResult.class, listener);
	}

	/**
	 * add friends by phone
	 * 
	 * @param context
	 * @param handler
	 * @param data
	 * @param listener
	 */
	public static void matchFriends(Context context, Handler handler,
			String data, ResponseListener listener) {

		// Body is caller-built like addFriend's, but the reply is parsed as PhoneNumResult instead
		// of ErrorResult.
		final String API_GAIN_FRIENDS = "http://api.sample-app.example/api/v1/protected/friends/match";
		RequestSender.sendRequest(context, handler, API_GAIN_FRIENDS, data,
				PhoneNumResult.class, listener);
	}

	public static void getProfile(Context context, Handler hanlder,
			String userId, ResponseListener listener) {
		// userId becomes the final path segment exactly as given; Java string concatenation turns
		// a null userId into the text "null" there.
		String API_PROFILES = "http://api.sample-app.example/api/v1/protected/profiles/" + userId;
		RequestSender.sendRequest(context, hanlder, API_PROFILES, null,
				Profile.class, listener, 2);

	}

	public static void searchProfiles(Context context, Handler handler,
			String keyword, ResponseListener listener) {
		// keyword is the final path segment; the reply is ProfileResult, the same type
		// getVerificationList and getProfilesByStatus return.
		final String API_SEARCH_PROFILES = "http://api.sample-app.example/api/v1/protected/_search/profiles/" + keyword;
		RequestSender.sendRequest(context, handler, API_SEARCH_PROFILES, null,
				ProfileResult.class, listener, 2);
	}

	/**
	 * accept friend by userId
	 * 
	 * @param context
	 * @param handler
	 * @param userId
	 * @param listener
	 */
	public static void acceptFriend(Context context, Handler handler,
			String userId, ResponseListener listener) {

		final String API_ACCEPT_FRIEND = "http://api.sample-app.example/api/v1/protected/friends/accept";
		// The message field is always sent as this empty string, so friendUserId is the only
		// caller-supplied value in the body.
		String info = "";

		JSONObject object = new JSONObject();
		// Both keys are literals and both values are Strings, so the catch is not expected to run;
		// if it did, the request would still be sent with whatever had been put.
		try {
			object.put("friendUserId", userId);
			object.put("message", info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Unlike addFriend, this method builds its own body, so callers pass only the id.
		String data = object.toString();
		RequestSender.sendRequest(context, handler, API_ACCEPT_FRIEND, data,
				ErrorResult.class, listener);

	}

	/**
	 * 获取个人验证名单
	 * 
	 * @param context
	 * @param handler
	 * @param policyId
	 * @param listener
	 */
	public static void getVerificationList(Context context,
			Handler handler, String policyId, ResponseListener listener) {

		// policyId is the final path segment; no body is sent.
		final String API_GET_VERIFICATION_LIST = "http://api.sample-app.example/api/v1/protected/verifications/list/" + policyId;

		RequestSender.sendRequest(context, handler,
				API_GET_VERIFICATION_LIST, null, ProfileResult.class,
				listener, 2);
	}

	/**
	 * 申请验证
	 * 
	 * @param context
	 * @param handler
	 * @param userId
	 * @param listener
	 */
	public static void requestVerification(Context context, Handler handler,
			String userId, ResponseListener listener) {

		final String API_REQUEST_VERIFICATION = "http://api.sample-app.example/api/v1/protected/verifications";

		// The body carries the userId argument under the key targetProfileId, so the parameter
		// name and the field name differ.
		JSONObject data = new JSONObject();
		try {
			data.put("targetProfileId", userId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		RequestSender.sendRequest(context, handler, API_REQUEST_VERIFICATION,
				data.toString(), ErrorResult.class, listener);
	}

	public static void sendRedPacket(Context context, Handler handler,
			String data, ResponseListener listener) {
		// Body is caller-built; the reply is PacketResult, the same type getRedPacket returns.
		final String API_SEND_RED_PACKET = "http://api.sample-app.example/api/v1/protected/redPackets";
		RequestSender.sendRequest(context, handler, API_SEND_RED_PACKET, data,
				PacketResult.class, listener);
	}
	
	public static void grabRedPacket(Context context, Handler handler,
			String id, ResponseListener listener) {
		// This local constant has the same name as the one in askChatRoomQuestion but is a
		// separate local; the id ends the path and the reply is PacketGrabResult.
		final String API_ASK_CHATROOM = "http://api.sample-app.example/api/v1/protected/redPackets/gain/"+id;
		RequestSender.sendRequest(context, handler, API_ASK_CHATROOM, null,
				PacketGrabResult.class, listener,
				2);
	}
	
	public static void getRedPacket(Context context, Handler handler,
			String id, ResponseListener listener) {
		// The id ends the path; the reply type matches sendRedPacket's.
		final String API_GET_PACKET = "http://api.sample-app.example/api/v1/protected/redPackets/"+id;
		RequestSender.sendRequest(context, handler, API_GET_PACKET, null,
				PacketResult.class, listener,
				2);
	}



  
  public static void completeTask(Context context, Handler handler,int taskId, ResponseListener listener) {
	// The int is appended as decimal text, so taskId 5 ends the path with "complete/5"; no body
	// and no trailing 2 are passed, unlike getTaskInfos and getTaskStatus.
	final String API_TASK_COMPLETE = "http://api.sample-app.example/api/v1/protected/taskInfos/complete/"+taskId;
	RequestSender.sendRequest(context, handler, API_TASK_COMPLETE, null, ErrorResult.class,
			listener);
}


  //获取任务信息
	public static void getTaskInfos(Context context, Handler handler, ResponseListener listener) {
		// Reads the task list as TaskinfoResult; takes no id, so the whole request is fixed.
		final String API_TASK_INFO = "http://api.sample-app.example/api/v1/protected/taskInfos";
		RequestSender.sendRequest(context, handler, API_TASK_INFO, null,
				TaskinfoResult.class, listener, 2);
	}



  public static void uploadFile(Context context, Handler handler, File file,
                               ResponseListener listener) {

     final String API_UPLOAD = "http://api.sample-app.example/api/v1/protected/upload";
     // The file is sent under the form field name "file"; the reply is parsed as ImageResult.
     RequestSender.uploadFile(context, handler, API_UPLOAD, file,
             "file", ImageResult.class, listener);

 }
  
  /**
   * 获取枚举数据
   * 
   * @param context
   * @param handler
   * @param tag
   * @param listener
   */
  public static void getEnumerations(Context context, Handler handler,
			String tag ,ResponseListener listener) {

		// tag is the last path segment, so one method serves every enumeration the server knows;
		// the reply is always Enums.
		final String API_ENUMARATION = "http://api.sample-app.example/api/v1/public/enumeration/enumAll/" + tag;

		RequestSender.sendRequest(context, handler, API_ENUMARATION, null,
				Enums.class, listener, 2);
	}
  
  public static void askChatRoomQuestion(Context context, Handler handler,
			String id , String content, ResponseListener listener) {
		final String API_ASK_CHATROOM = "http://api.sample-app.example/api/v1/protected/chatRooms/ask";
		// Body holds the question text under content and the room id under id; the id is a String
		// here while the task calls take int ids.
		JSONObject object = new JSONObject();
	    try {
			object.put("content", content);
			object.put("id", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	    String data = object.toString();
		RequestSender.sendRequest(context, handler, API_ASK_CHATROOM, data,
				ErrorResult.class, listener);
	}
  
  public static void receiveTaskReward(Context context, Handler handler,
			int id , ResponseListener listener) {
		// Shares the taskInfos base path with completeTask and getTaskStatus; the int id ends the
		// path and no body is sent.
		final String API_TASK_RECEIVE = "http://api.sample-app.example/api/v1/protected/taskInfos/receive/"+id;
		RequestSender.sendRequest(context, handler, API_TASK_RECEIVE, null,
				ErrorResult.class, listener);
	}
  
  public static void getTaskStatus(Context context, Handler handler,
			 ResponseListener listener) {
		final String API_TASK_STATUS = "http://api.sample-app.example/api/v1/protected/taskInfos/status";
		// No id is sent, so the reply covers the whole task set as one TaskStatus.
		RequestSender.sendRequest(context, handler, API_TASK_STATUS, null,
				TaskStatus.class, listener, 2);
	}
  
  
  public static void uploadProfilePhoto(Context context, Handler handler, File file,
          ResponseListener listener) {

  final String API_UPLOAD_PROFILEPHOTO = "http://api.sample-app.example/api/v1/protected/profiles/photo";
  // Same form field name "file" as uploadFile, but a different path and a ProfilesPhoto reply.
  RequestSender.uploadFile(context, handler, API_UPLOAD_PROFILEPHOTO, file,
          "file", ProfilesPhoto.class, listener);

}
  

  public static void getAreaInfo(Context context,
			Handler handler, String tag,ResponseListener listener){
		// Same enumeration base path as getEnumerations, with areaInfo in place of enumAll; the
		// reply is Area.
		final String API_AREA_INFO = "http://api.sample-app.example/api/v1/public/enumeration/areaInfo/" + tag;

		RequestSender.sendRequest(context, handler, API_AREA_INFO, null,
				Area.class, listener, 2);
	}
public static void getChatRoomGiftRank(Context context, Handler handler, String chatroomId, String receiverId, ResponseListener listener) {
	  // chatroomId is sent as the roomId query parameter and receiverId as the unit parameter,
	  // both inserted as raw text.
	  String API_CHATROOM_FLOWERS_RANK = "http://api.sample-app.example/api/v1/protected/chatRoomGifts/rank?roomId="+chatroomId+"&unit="+receiverId;
	  RequestSender.sendRequest(context, handler, API_CHATROOM_FLOWERS_RANK, null,
				CRFlowerRankResult.class, listener, 2);
	}
	
	public static void setCompanyTop(Context context, Handler handler, int id, ResponseListener listener) {
		  // The int id ends the path; no body and no trailing 2 are passed.
		  String API_COMPANY_TOP = "http://api.sample-app.example/api/v1/protected/companys/set_top/" + id;
		  RequestSender.sendRequest(context, handler, API_COMPANY_TOP, null,
				  ErrorResult.class, listener);
	}
	
	public static void getSignInInfo(Context context, Handler handler, ResponseListener listener) {
		// Reads from the same signInDailys base path that signUpDaily posts to, and parses the
		// reply as SignResult.
		String API_SIGNIN_INFO = "http://api.sample-app.example/api/v1/protected/signInDailys/info";
		  RequestSender.sendRequest(context, handler, API_SIGNIN_INFO, null,
				  SignResult.class, listener, 2);
	}
	
	 public static void getCaptcha(Context context, Handler handler,
				String phoneNumber ,ResponseListener listener) {

			// phoneNumber is the final path segment; the reply only carries ErrorResult fields.
			final String API_GET_CAPTCHA = "http://api.sample-app.example/api/v1/public/captcha/" + phoneNumber;

			RequestSender.sendRequest(context, handler, API_GET_CAPTCHA, null,
					ErrorResult.class, listener, 2);
		}
	 
	 public static void deleteCompany(Context context, Handler handler,
				int id , ResponseListener listener) {
			// Its path is createCompany's path plus the id, and it differs from that call by
			// sending no body.
			final String API_DELETE_COMPANY = "http://api.sample-app.example/api/v1/protected/companys/" + id;
			RequestSender.sendRequest(context, handler, API_DELETE_COMPANY, null,
					ErrorResult.class, listener);
		}
	 
	 public static void signUpDaily(Context context, Handler handler, ResponseListener listener) {
		 // Sends neither a body nor an id; the reply is ErrorResult.
		 String API_SIGNUP = "http://api.sample-app.example/api/v1/protected/signInDailys/signup";
		 RequestSender.sendRequest(context, handler, API_SIGNUP, null,
				  ErrorResult.class, listener);
	 }
	 
	 public static void register(Context context, Handler handler,
				String data ,ResponseListener listener) {

			final String API_REGISTER = "http://api.sample-app.example/api/v1/public/register";

			// Body is caller-built and passed through unchanged.
			RequestSender.sendRequest(context, handler, API_REGISTER, data,
					ErrorResult.class, listener);
		}
	 
	 public static void getMyProfile(Context context, Handler handler,ResponseListener listener) {

			// Same as getProfile but with the fixed segment "me" in place of a user id; the reply
			// is the same Profile type.
			final String API_MY_PROFILE = "http://api.sample-app.example/api/v1/protected/profiles/me";
			RequestSender.sendRequest(context, handler, API_MY_PROFILE, null,
					Profile.class, listener, 2);
		}
	 
	 public static void login(Context context, Handler handler,
				String data ,ResponseListener listener) {

			final String API_LOGIN = "http://api.sample-app.example/api/v1/public/login";
			// The only call here whose reply is parsed as User.
			RequestSender.sendRequest(context, handler, API_LOGIN, data,
					User.class, listener);
		}
	 
	 public static void validateTeam(Context context, Handler handler, 
				ResponseListener listener) {
			final String API_VALIDATE_TEAM = "http://api.sample-app.example/api/v1/protected/teams/validate";
			// No argument is sent; the reply is TeamValidResult.
			RequestSender.sendRequest(context, handler, API_VALIDATE_TEAM, null,
					TeamValidResult.class, listener, 2);
		}
	 
	 public static void initResetPassword(Context context, Handler handler,
				String data ,ResponseListener listener) {

			final String API_RESTPASSWORD_INIT = "http://api.sample-app.example/api/v1/public/account/reset_password/init";

			// Body is caller-built; the reply is ErrorResult.
			RequestSender.sendRequest(context, handler, API_RESTPASSWORD_INIT, data,
					ErrorResult.class, listener);
		}
	 
	 public static void getVersionInfo(Context context, Handler handler, 
				String data, ResponseListener listener) {
			// clientType is fixed to ANDROID and data becomes the version query value, so the
			// caller passes only the version text.
			final String API_VERSION_INFO = "http://api.sample-app.example/api/v1/protected/versionInfos?clientType=ANDROID&version="+data;
			RequestSender.sendRequest(context, handler, API_VERSION_INFO, null,
					VersionResult.class, listener ,2);
		}
	 
	 
	 
	 public static void updateProfile(Context context, Handler handler, String data,
				ResponseListener listener) {

			final String API_UPDATE_PROFILE = "http://api.sample-app.example/api/v1/protected/profiles";

			// The reply is parsed as Profile, the same type getProfile returns.
			RequestSender.sendRequest(context, handler, API_UPDATE_PROFILE, data,
					Profile.class, listener);

		}
	 
	 public static void createCompany(Context context, Handler handler, String data,
				ResponseListener listener) {

			final String API_CREATE_COMPANY = "http://api.sample-app.example/api/v1/protected/companys";

			// The reply is CompanyResult, unlike most write calls here, which read ErrorResult.
			RequestSender.sendRequest(context, handler, API_CREATE_COMPANY, data,
					CompanyResult.class, listener);

		}
	 
	 public static void validateChatRoomJoin(Context context, Handler handler, 
				String data, ResponseListener listener) {
			// data is the room id as a path segment; the reply is CRDeduction.
			final String API_CR_VALIDATE_JOIN = "http://api.sample-app.example/api/v1/protected/chatRooms/join/validate/"+data;
			RequestSender.sendRequest(context, handler, API_CR_VALIDATE_JOIN, null,
					CRDeduction.class, listener, 2);
		}
	 
	 public static void joinChatRoom(Context context, Handler handler, 
				String data, ResponseListener listener) {
			// Uses the join path without the validate segment and reads the reply as
			// ChatroomDetailResult, the type getChatRoomDetail also returns.
			final String API_CHAT_ROOM_JOIN = "http://api.sample-app.example/api/v1/protected/chatRooms/join/"+data;
			RequestSender.sendRequest(context, handler, API_CHAT_ROOM_JOIN, null,
					ChatroomDetailResult.class, listener);
		}
	 
	 public static void getChatRooms(Context context, Handler handler, 
				String data, ResponseListener listener) {
			// data follows the "?" directly, so the caller must pass a ready query string such as
			// "page=0&size=20".
			final String API_CHAT_ROOM_LIST = "http://api.sample-app.example/api/v1/protected/chatRooms?"+data;
			RequestSender.sendRequest(context, handler, API_CHAT_ROOM_LIST, null,
					ChatroomResult.class, listener,2);
		}
	 
	 public static void deleteChatRoom(Context context, Handler handler, 
				String data, ResponseListener listener) {
			// data is the room id; this call, finishChatRoom, answerChatRoom and alertChatRoom
			// differ only in the action segment before it.
			final String API_CHAT_ROOM_DELETE = "http://api.sample-app.example/api/v1/protected/chatRooms/delete/"+data;
			RequestSender.sendRequest(context, handler, API_CHAT_ROOM_DELETE, null,
					ErrorResult.class, listener);
		}
	 
	 public static void finishChatRoom(Context context, Handler handler, 
				String data, ResponseListener listener) {
			// Same shape as deleteChatRoom with the finish segment.
			final String API_CHAT_ROOM_FINISH = "http://api.sample-app.example/api/v1/protected/chatRooms/finish/"+data;
			RequestSender.sendRequest(context, handler, API_CHAT_ROOM_FINISH, null,
					ErrorResult.class, listener);
		}
	 
	 public static void getChatRoomDetail(Context context, Handler handler, 
				String data, ResponseListener listener) {
			// The bare room id follows the chatRooms base, with no action segment.
			final String API_CHAT_ROOM_DETAIL = "http://api.sample-app.example/api/v1/protected/chatRooms/"+data;
			RequestSender.sendRequest(context, handler, API_CHAT_ROOM_DETAIL, null,
					ChatroomDetailResult.class, listener, 2);
		}
	 
	 public static void answerChatRoom(Context context, Handler handler, 
				String data, ResponseListener listener) {
			final String API_CHAT_ROOM_ANSWER = "http://api.sample-app.example/api/v1/protected/chatRooms/answer/"+data;
			// Unlike the other room actions, this one passes the trailing 2.
			RequestSender.sendRequest(context, handler, API_CHAT_ROOM_ANSWER, null,
					ErrorResult.class, listener, 2);
		}
	 
	 public static void alertChatRoom(Context context, Handler handler, 
				String data, ResponseListener listener) {
			final String API_CHAT_ROOM_ALERT = "http://api.sample-app.example/api/v1/protected/chatRooms/alert/"+data;
			// Same shape as deleteChatRoom with the alert segment.
			RequestSender.sendRequest(context, handler, API_CHAT_ROOM_ALERT, null,
					ErrorResult.class, listener);
		}
	 
	 public static void createChatRoom(Context context, Handler handler, String data,
				ResponseListener listener) {

			final String API_CREATE_CHAT_ROOM = "http://api.sample-app.example/api/v1/protected/chatRooms";

			// Body is caller-built; the reply is ErrorResult, whereas createTeam reads
			// GroupResult.
			RequestSender.sendRequest(context, handler, API_CREATE_CHAT_ROOM, data,
					ErrorResult.class, listener);

		}
	 
	 public static void dismissTeam(Context context, Handler handler,
				String id , ResponseListener listener) {
			// The id ends the path; no body is sent.
			final String API_TEAM_DISMISS = "http://api.sample-app.example/api/v1/protected/teams/dismiss/" + id;
			RequestSender.sendRequest(context, handler, API_TEAM_DISMISS, null,
					ErrorResult.class, listener);
		}
	 
	 public static void searchTeams(Context context, Handler handler, String data,
				ResponseListener listener) {
			// data is the search text as the final path segment; the reply is GroupSearchResult.
			String API_SEARCH_TEAMS = "http://api.sample-app.example/api/v1/protected/_search/teams/" + data;
			RequestSender.sendRequest(context, handler, API_SEARCH_TEAMS, null,
					GroupSearchResult.class, listener, 2);
		}
	 
	 public static void updateTeamMembers(Context context, Handler handler, String data,
				ResponseListener listener) {

			final String API_UPDATE_TEAM_MEMBERS = "http://api.sample-app.example/api/v1/protected/teamMembers";

			// Body is caller-built; the reply is ErrorResult.
			RequestSender.sendRequest(context, handler, API_UPDATE_TEAM_MEMBERS, data,
					ErrorResult.class, listener);

		}
	 
	 public static void createTeam(Context context, Handler handler, String data,
				ResponseListener listener) {

			final String API_CREATE_TEAM = "http://api.sample-app.example/api/v1/protected/teams";

			// The reply is GroupResult.
			RequestSender.sendRequest(context, handler, API_CREATE_TEAM, data,
					GroupResult.class, listener);

		}
	 
	 public static void getAccountInfo(Context context, Handler handler,
				 String scanType, ResponseListener listener) {
			
		   // scanType picks the last path segment under account, but the reply is always parsed as
		   // PhoneResult whatever segment is chosen.
		   String API_ACCOUNTINFO_PROFIT = "http://api.sample-app.example/api/v1/protected/account/"+scanType;

			RequestSender.sendRequest(context, handler, API_ACCOUNTINFO_PROFIT, null,
					PhoneResult.class, listener, 2);
		}
	 
	 public static void getProfilesByStatus(Context context, Handler handler,String status, ResponseListener listener) {
		 // status is sent as a query value; the reply is ProfileResult.
		 String API_PROFILES_BY_STATUS = "http://api.sample-app.example/api/v1/protected/profiles?status="+status;
		 RequestSender.sendRequest(context, handler, API_PROFILES_BY_STATUS, null,
				  ProfileResult.class, listener, 2);
	   }
	 
	 public static void deleteFriend(Context context, Handler handler, String data,
				ResponseListener listener) {
			final String API_DELETE_FRIEND = "http://api.sample-app.example/api/v1/protected/friends/delete";
			// The body identifies the friend to remove, unlike the path-id deletes used for
			// companies and chat rooms.
			RequestSender.sendRequest(context, handler, API_DELETE_FRIEND, data,
					ErrorResult.class, listener);
		}
	 
	 public static void addFriendByMobile(Context context, Handler handler, String data,
				ResponseListener listener) {
			final String API_ADD_FRIENDBY_MOBILE = "http://api.sample-app.example/api/v1/protected/friends/mobile";
			// Body is caller-built; the reply is ErrorResult, the same as addFriend.
			RequestSender.sendRequest(context, handler, API_ADD_FRIENDBY_MOBILE, data,
					ErrorResult.class, listener);
		}

}
