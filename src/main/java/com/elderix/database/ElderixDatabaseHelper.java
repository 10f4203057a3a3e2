package com.elderix.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.im.v2.AVIMConversation;
import com.avos.avoscloud.im.v2.AVIMMessage;
import com.avos.avoscloud.im.v2.AVIMTypedMessage;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;
import com.avos.avoscloud.im.v2.messages.AVIMFileMessage;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;
import com.avos.avoscloud.im.v2.messages.AVIMLocationMessage;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.avos.avoscloud.im.v2.messages.AVIMVideoMessage;
import com.elderix.entity.ConversationParcel;
import com.elderix.entity.Enumerate;
import com.elderix.entity.JTCompany;
import com.elderix.entity.JTIMCardMessage;
import com.elderix.entity.JTIMJobMessage;
import com.elderix.entity.JTIMMessageWrapper;
import com.elderix.entity.JTUser;

import java.util.ArrayList;
import java.util.List;

public class ElderixDatabaseHelper extends SQLiteOpenHelper {
	public ElderixDatabaseHelper(Context context) {
		// Version 2. onUpgrade rebuilds through createTables, which only adds missing tables and
		// columns and never drops data.
		super(context, "elderix_data.db", null, 2);
	}

	// id 是在 im_member 中对应记录主键
	public int findMemberId(String memberId, String conversationId) {
		SQLiteDatabase sqLiteDatabase = getWritableDatabase();

		String sql = "select * from im_member where conversationId = ? and userId = ?";
		Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[] {conversationId, memberId});

		int id = -1;
		if (cursor != null) {
			if (cursor.moveToFirst() == true) {
				id = cursor.getInt(cursor.getColumnIndex("_id"));
			}
			cursor.close();
		}

		return id;
	}

	/**
	 * Inserts the pair only when it is absent. The update branch writes back the same values it
	 * matched on.
	 */
	public void saveMember(String memberId, String conversationId) {
		int id = findMemberId(memberId, conversationId);

		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
		if (id < 0) {
			String sql = "insert into im_member ( conversationId , userId ) values ( ? ,? )";
			sqLiteDatabase.execSQL(sql, new String[] { conversationId, memberId });
		} else {
			sqLiteDatabase.execSQL(String.format(
					"update im_member set conversationId = ? , userId = ? where _id = %d", id),
					new String[] { conversationId, memberId });
		}
	}

	/**
	 * Rebuilds a stored message as its concrete class.
	 */
	private static AVIMMessage parseMessage(String jsonString) {
		// parseObject returns null for a null or empty messageObject, so the getString that
		// follows would throw NullPointerException on such a row.
		JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(jsonString);
		String type = jsonObject.getString("messageType");

		AVIMMessage message;
		// messageType picks the concrete class to rebuild. The negative codes map to the
		// built-in message types, and 8 and 9 map to the job and card messages. Any other type
		// falls back to text, and a missing type gives a plain AVIMMessage. loadMessages,
		// getConversations and getConversation all rebuild their messages here.
		if (type != null) {
			if (type.equals("-1")) {
				message = com.alibaba.fastjson.JSON.parseObject(jsonString,
						AVIMTextMessage.class);
			} else if (type.equals("-2")) {
				message = com.alibaba.fastjson.JSON.parseObject(jsonString,
						AVIMImageMessage.class);
			} else if (type.equals("-3")) {
				message = com.alibaba.fastjson.JSON.parseObject(jsonString,
						AVIMAudioMessage.class);
			} else if (type.equals("-4")) {
				message = com.alibaba.fastjson.JSON.parseObject(jsonString,
						AVIMVideoMessage.class);
			} else if (type.equals("-5")) {
				message = com.alibaba.fastjson.JSON.parseObject(jsonString,
						AVIMLocationMessage.class);
			} else if (type.equals("-6")) {
				message = com.alibaba.fastjson.JSON.parseObject(jsonString,
						AVIMFileMessage.class);
			} else if (type.equals("8")) {
				message = com.alibaba.fastjson.JSON.parseObject(jsonString,
						JTIMJobMessage.class);
			} else if (type.equals("9")) {
				message = com.alibaba.fastjson.JSON.parseObject(jsonString,
						JTIMCardMessage.class);
			} else {
				message = com.alibaba.fastjson.JSON.parseObject(jsonString,
						AVIMTextMessage.class);
			}
		} else {
			message = com.alibaba.fastjson.JSON.parseObject(jsonString, AVIMMessage.class);
		}
		return message;
	}

	public ArrayList<JTIMMessageWrapper> loadMessages(String conversationId) {
		ArrayList<JTIMMessageWrapper> messageWrappers = new ArrayList<JTIMMessageWrapper>();

		SQLiteDatabase database = getWritableDatabase();
		Cursor cursor = database.rawQuery(
				"select * from im_message where conversationId = ? order by time asc ",
				new String[] { conversationId });
		while (cursor.moveToNext()) {
			String jsonString = cursor.getString(cursor.getColumnIndex("messageObject"));
			AVIMMessage message = parseMessage(jsonString);

			// Status is stored as an enum ordinal. An integer outside values() throws
			// ArrayIndexOutOfBoundsException, and a reordered enum silently maps old rows to
			// different statuses.
			Enumerate.JTIMMessageStatus status = Enumerate.JTIMMessageStatus.values()[cursor.getInt(cursor
					.getColumnIndex("status"))];
			// Column 0 is _id because im_message is created with _id first. Columns added later by
			// ALTER TABLE go at the end, so this holds for upgraded databases too.
			int id = cursor.getInt(0);

			JTIMMessageWrapper wrapper = new JTIMMessageWrapper(id, status, message);
			wrapper.setTag(cursor.getString(cursor.getColumnIndex("fileName")));
			messageWrappers.add(wrapper);
		}
		cursor.close();

		return messageWrappers;
	}

	/**
	 * This matches rows by the server messageId rather than by _id. It never writes status or
	 * fileName, so new rows get the column default.
	 */
	@Deprecated
	public void saveMessage(String conversationId, AVIMMessage message) {
		int id = findMessageId(message.getMessageId());

		String json = "";
		if (message instanceof AVIMTypedMessage) {
			json = com.alibaba.fastjson.JSON.toJSONString(message);
		} else if (message instanceof AVIMMessage) {
			json = com.alibaba.fastjson.JSON.toJSONString(message);
		}

		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
		// findMessageId returns -1 when messageId is null or has no row, and in that case a new
		// row is inserted.
		if (id > -1) {
			String sql = "update im_message set messageObject=? , conversationId=? where messageId =? ";
			sqLiteDatabase.execSQL(sql, new String[] { json, conversationId, message.getMessageId() });
		} else {
			String sql = "insert into im_message ( conversationId , messageObject , time ,messageId) values ( ? , ? , ? , ? )";
			sqLiteDatabase.execSQL(sql, new String[] { conversationId, json,
					String.valueOf(message.getTimestamp()), message.getMessageId() });
		}
	}

	/**
	 * Wrappers with id -1 or below are inserted as new rows. Otherwise the row with that _id is
	 * overwritten whole, including time and messageId. The status ordinal is formatted into the
	 * SQL, and the text values are bound.
	 */
	public void saveMessageRecord(String conversationId, JTIMMessageWrapper messageWrapper) {
		int id = messageWrapper.getPosition();
		AVIMMessage message = messageWrapper.getMessage();
		Enumerate.JTIMMessageStatus status = messageWrapper.getStatus();
		String json = com.alibaba.fastjson.JSON.toJSONString(message);

		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
		if (id > -1) {
			String sql = String
					.format("update im_message set  messageObject=? , conversationId=?, time=?, messageId=?, fileName=?, status=%d"
							+ " where _id=%d", status.ordinal(), messageWrapper.getPosition());
			sqLiteDatabase.execSQL(sql, new String[] { json, conversationId,
					String.valueOf(message.getTimestamp()), message.getMessageId(),
					messageWrapper.getTag() });
		} else {
			String sql = String
					.format("insert into im_message ( conversationId , messageObject , time ,messageId, fileName, status)"
							+ " values ( ? , ? , ? , ? , ?, %d)", status.ordinal());
			sqLiteDatabase.execSQL(sql, new String[] { conversationId, json,
					String.valueOf(message.getTimestamp()), message.getMessageId(),
					messageWrapper.getTag() });
		}
	}

	/**
	 * max(_id) is NULL on an empty table, and getInt then reads it as 0.
	 */
	public int getMaxMessageId() {
		SQLiteDatabase sqLiteDatabase = getWritableDatabase();

		int id = 0;
		String sql = "select max(_id) from im_message";
		Cursor cursor = sqLiteDatabase.rawQuery(sql, null);
		cursor.moveToFirst();
		id = cursor.getInt(0);
		cursor.close();
		return id;
	}

	public void deleteMessage(JTIMMessageWrapper wrapper) {
		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
		String sql = String.format("delete from im_message where _id = %d", wrapper.getPosition());
		sqLiteDatabase.execSQL(sql);
	}

	public int findMessageId(String messageId) {
		int id = -1;

		if (messageId != null) {
			SQLiteDatabase sqLiteDatabase = getWritableDatabase();

			String sql = "select * from im_message where messageId=?";
			Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[] { messageId });
			if (cursor != null) {
				if (cursor.moveToFirst() == true) {
					id = cursor.getInt(cursor.getColumnIndex("_id"));
				}
				cursor.close();
			}
		}

		return id;
	}

	/**
	 * Removes the conversation rows for all users, plus its members and messages. The three
	 * deletes are not wrapped in a transaction.
	 */
	public void deleteConversation(String conversationId) {
		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
		sqLiteDatabase.execSQL(
				"delete from im_conversation where conversationId = ? ",
				new String[] { conversationId });
		sqLiteDatabase.execSQL(
				"delete from im_member where conversationId = ? ",
				new String[] { conversationId });

		sqLiteDatabase.execSQL(
				"delete from im_message where conversationId = ? ",
				new String[] { conversationId });
	}

	public ArrayList<ConversationParcel> getConversations(int userId) {
		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
		ArrayList<ConversationParcel> conversations = new ArrayList<ConversationParcel>();

		// The subquery groups im_message by conversationId and keeps MAX(time) per group. SQLite
		// takes the bare messageObject column from the row that holds that maximum, so each
		// conversation shows its latest message. time is a varchar, so the maximum is by text
		// order. For example, "999" sorts after "1000".
		String sql = String
				.format("SELECT * FROM `im_conversation` INNER JOIN  "
						+ " (SELECT `im_message`.`messageObject`, `conversationId` AS `messageConversationId`, "
						+ " MAX(`time`) as `lastMessageTime` FROM `im_message` GROUP BY `conversationId`) "
						+ " ON `im_conversation`.`conversationId` = `messageConversationId` WHERE userId = %d ORDER BY `lastMessageTime` DESC",
						userId);
		// Only conversations with at least one stored message appear, because of the INNER JOIN.
		// Results are ordered newest first.
		Cursor c = sqLiteDatabase.rawQuery(sql, null);
		while (c.moveToNext()) {
			ConversationParcel model = new ConversationParcel();
			// getConversationId reads the id back for the member match below.
			model.setConversationId(c.getString(c.getColumnIndex("conversationId")));
			model.setUnreadCount(c.getInt(c.getColumnIndex("unreadCount")));

			String jsonString = c.getString(c.getColumnIndex("messageObject"));
			AVIMMessage message = parseMessage(jsonString);

			model.setMessage(message);
			conversations.add(model);
		}
		c.close();

		// This attaches every member that is also in the user table to each matching conversation,
		// as a JSON string in members. Members without a cached user row are dropped by the
		// INNER JOIN.
		String sql2 = String
				.format("SELECT * FROM `im_member`  INNER JOIN `user` ON `im_member`.`userId` = `user`.`uid` "
						+ "INNER JOIN `im_conversation` ON `im_conversation`.`conversationId` = `im_member`.`conversationId` AND `im_conversation`.userId = %d",
						userId);
		Cursor c2 = sqLiteDatabase.rawQuery(sql2, null);
		while (c2.moveToNext()) {
			String conversationId = c2.getString(c2.getColumnIndex("conversationId"));
			// This is a linear scan per member row, so the cost is members times conversations.
			for (int i = 0; i < conversations.size(); ++i) {
				ConversationParcel parcel = conversations.get(i);
				if (parcel.getConversationId().equals(conversationId)) {
					JTUser member = new JTUser();
					member.id = c2.getInt(c2.getColumnIndex("uid"));
					member.name = c2.getString(c2.getColumnIndex("name"));
					member.photo_url = c2.getString(c2.getColumnIndex("photo_url"));
					String json = com.alibaba.fastjson.JSON.toJSONString(member);
					parcel.members.add(json);
				}
			}
		}
		c2.close();

		return conversations;
	}

	public int getUnreadCount(String conversationId, int userId) {
		SQLiteDatabase sqLiteDatabase = getWritableDatabase();

		int unreadCount = -1;
		String sql = "select * from im_conversation where conversationId = ? and userId = ?";
		Cursor cursor = sqLiteDatabase.rawQuery(sql, new String[] { conversationId,
				String.valueOf(userId) });
		if (cursor != null) {
			if (cursor.moveToFirst() == true) {
				unreadCount = cursor.getInt(cursor.getColumnIndex("unreadCount"));
			}
			cursor.close();
		}

		return unreadCount;
	}

	/**
	 * A userId of zero or below skips the query and returns 0. SUM over no rows is NULL, which
	 * also reads as 0.
	 */
	public int getTotalUnreadCount(int userId) {
		int unreadCount = 0;
		if (userId > 0) {
			SQLiteDatabase sqLiteDatabase = getWritableDatabase();
			String sql = "select sum(unreadCount) as sum from im_conversation where userId = ?";
			Cursor cursor = sqLiteDatabase.rawQuery(sql,
					new String[] { String.valueOf(userId) });
			if (cursor != null) {
				while (cursor.moveToNext()) {
					unreadCount = cursor.getInt(cursor.getColumnIndex("sum"));
				}
				cursor.close();
			}
		}
		return unreadCount;
	}

	public ConversationParcel getConversation(int userId, String conversationId) {
		ConversationParcel parcel = new ConversationParcel();

		SQLiteDatabase sqLiteDatabase = getWritableDatabase();

		// Same latest-message join as getConversations, narrowed to one conversation. If no row
		// matches, the returned parcel keeps its defaults.
		String sql = String
				.format("SELECT * FROM `im_conversation` INNER JOIN  "
						+ " (SELECT `im_message`.`messageObject`, `conversationId` AS `messageConversationId`, "
						+ " MAX(`time`) as `lastMessageTime` FROM `im_message` GROUP BY `conversationId`) "
						+ " ON `im_conversation`.`conversationId` = `messageConversationId` WHERE userId = %d and conversationId = ?  ORDER BY `lastMessageTime` DESC",
						userId);
		Cursor c = sqLiteDatabase.rawQuery(sql, new String[] { conversationId });
		while (c.moveToNext()) {
			parcel.setConversationId(c.getString(c.getColumnIndex("conversationId")));
			parcel.setUnreadCount(c.getInt(c.getColumnIndex("unreadCount")));
			String jsonString = c.getString(c.getColumnIndex("messageObject"));

			AVIMMessage message = parseMessage(jsonString);

			parcel.setMessage(message);
		}
		c.close();

		String sql2 = String
				.format("SELECT * FROM `im_member`  INNER JOIN `user` ON `im_member`.`userId` = `user`.`uid` "
						+ "INNER JOIN `im_conversation` ON `im_conversation`.`conversationId` = `im_member`.`conversationId` AND `im_conversation`.userId = %d",
						userId);
		Cursor c2 = sqLiteDatabase.rawQuery(sql2, null);
		while (c2.moveToNext()) {
			String cid = c2.getString(c2.getColumnIndex("conversationId"));
			// If no conversation row matched above, getConversationId may be null, and this call
			// would throw as soon as any member row exists.
			if (parcel.getConversationId().equals(cid)) {
				JTUser member = new JTUser();
				member.id = c2.getInt(c2.getColumnIndex("uid"));
				member.name = c2.getString(c2.getColumnIndex("name"));
				member.photo_url = c2.getString(c2.getColumnIndex("photo_url"));
				String json = com.alibaba.fastjson.JSON.toJSONString(member);
				parcel.members.add(json);
			}
		}
		c2.close();

		return parcel;
	}

	/**
	 * Each call counts one more unread message. The first call for a conversation and user inserts
	 * a row with count 1, and later calls add 1 to the stored count. Members are then upserted one
	 * by one.
	 */
	public void recordConversationMessage(int userId, AVIMConversation avimConversation) {
		String conversationId = avimConversation.getConversationId();
		int unreadCount = getUnreadCount(conversationId, userId);

		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
		// getUnreadCount returns -1 when no row exists. That sentinel, not zero, separates the
		// insert case from the update case.
		if (unreadCount > -1) {
			String sql = String.format(
							"update im_conversation set  unreadCount=%d where conversationId = ? and userId =%d ",
							new Object[] { unreadCount + 1, userId });
			sqLiteDatabase.execSQL(sql, new String[] { avimConversation.getConversationId() });
		} else {
			String sql = String
					.format("insert into im_conversation ( userId, unreadCount , conversationId ) values ( %d , 1 , ? )",
							userId);
			sqLiteDatabase.execSQL(sql, new String[] { avimConversation.getConversationId() });
		}

		List<String> members = avimConversation.getMembers();
		if (members != null && members.size() > 0) {
			for (int i = 0; i < members.size(); ++i) {
				saveMember(members.get(i), conversationId);
			}
		}
	}

	/**
	 * This clears the count for every user's row with this conversation id, not only the current
	 * user's.
	 */
	public void clearUnreadCount(String conversationId) {
		SQLiteDatabase sqLiteDatabase = getWritableDatabase();
		String sql = String
						.format("update im_conversation set unreadCount=%d where conversationId = ?",
								0);
		sqLiteDatabase.execSQL(sql, new String[] { conversationId });
	}

	/**
	 * Returns 0 when the user is not cached, which saveUser takes to mean insert.
	 */
	private int findUserId(int userId) {
		SQLiteDatabase database = getReadableDatabase();

		String sql = String.format("select * from user where uid = %d", userId);
		Cursor cursor = database.rawQuery(sql, null);

		int id = 0;
		if (cursor.moveToFirst()) {
			id = cursor.getInt(cursor.getColumnIndex("uid"));
		}
		cursor.close();

		return id;
	}

	public void deleteUser(int userId) {
		String sql = String.format("delete from user where uid = %d", userId);
		SQLiteDatabase database = getWritableDatabase();
		database.execSQL(sql);
	}

	/**
	 * Returns null when no row has this uid. company and pending_company are stored as JSON and
	 * parsed back into JTCompany.
	 */
	public JTUser getUser(int userId) {
		SQLiteDatabase database = getReadableDatabase();

		String sql = String.format("select * from user where uid = %d", userId);
		Cursor cursor = database.rawQuery(sql, null);

		JTUser user = null;
		if (cursor.moveToFirst()) {
			user = new JTUser();
			user.id = cursor.getInt(cursor.getColumnIndex("uid"));
			user.is_company_admin = cursor.getInt(cursor.getColumnIndex("is_company_admin"));
			user.pending_company_id = cursor.getInt(cursor.getColumnIndex("pending_company_id"));
			user.experience = cursor.getInt(cursor.getColumnIndex("experience"));
			user.degree = cursor.getInt(cursor.getColumnIndex("degree"));
			user.sex = cursor.getInt(cursor.getColumnIndex("sex"));
			user.birth_day = cursor.getInt(cursor.getColumnIndex("birth_day"));
			user.work_status = cursor.getInt(cursor.getColumnIndex("work_status"));
			user.current_city_id = cursor.getInt(cursor.getColumnIndex("current_city_id"));
			user.native_city_id = cursor.getInt(cursor.getColumnIndex("native_city_id"));
			user.expect_city_id = cursor.getInt(cursor.getColumnIndex("expect_city_id"));
			user.expect_min_salary = cursor.getInt(cursor.getColumnIndex("expect_min_salary"));
			user.expect_max_salary = cursor.getInt(cursor.getColumnIndex("expect_max_salary"));
			user.ctime = cursor.getInt(cursor.getColumnIndex("ctime"));
			user.alias = cursor.getString(cursor.getColumnIndex("alias"));
			user.email = cursor.getString(cursor.getColumnIndex("email"));
			user.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
			user.company_id = cursor.getString(cursor.getColumnIndex("company_id"));
			user.company_name = cursor.getString(cursor.getColumnIndex("company_name"));
			user.company_position = cursor.getString(cursor.getColumnIndex("company_position"));
			user.name = cursor.getString(cursor.getColumnIndex("name"));
			user.introduction = cursor.getString(cursor.getColumnIndex("introduction"));
			user.photo_url = cursor.getString(cursor.getColumnIndex("photo_url"));
			user.current_city_name = cursor.getString(cursor.getColumnIndex("current_city_name"));
			user.native_city_name = cursor.getString(cursor.getColumnIndex("native_city_name"));
			user.expect_city_name = cursor.getString(cursor.getColumnIndex("expect_city_name"));
			user.expect_job_category_id = cursor.getInt(cursor.getColumnIndex("expect_job_category_id"));
			user.blog_url = cursor.getString(cursor.getColumnIndex("blog_url"));
			user.sina_weibo_url = cursor.getString(cursor.getColumnIndex("sina_weibo_url"));
			user.github_url = cursor.getString(cursor.getColumnIndex("github_url"));
			user.zcool_url = cursor.getString(cursor.getColumnIndex("zcool_url"));
			user.company = com.alibaba.fastjson.JSON.parseObject(
					cursor.getString(cursor.getColumnIndex("company")), JTCompany.class);
			user.pending_company = com.alibaba.fastjson.JSON.parseObject(
					cursor.getString(cursor.getColumnIndex("pending_company")), JTCompany.class);
			cursor.close();
		}else {
			cursor.close();
		}

		return user;
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		createTables(sqLiteDatabase);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
		createTables(sqLiteDatabase);
	}

	/**
	 * saveUser needs a positive id. It updates the row when findUserId finds one and inserts one
	 * otherwise. A null company or pending_company is stored as null.
	 */
	public void saveUser(JTUser user) {
		if (user.id <= 0) {
			throw new Error("user.id is <= 0 !");
		}

		int id = findUserId(user.id);

		SQLiteDatabase database = getWritableDatabase();
		if (id > 0) {
			String sql = String
					.format("update user set "
							+ "is_company_admin=%d,pending_company_id=%d, experience=%d, degree=%d, sex=%d,birth_day=%d,work_status=%d,current_city_id=%d,native_city_id=%d,expect_city_id=%d,expect_min_salary=%d,expect_max_salary=%d, ctime=%d,expect_job_category_id=%d,"
							+ " alias=?, email=?, mobile=?, company_id=?, company_position=?, company=?, "
							+ " name=?, introduction=?, photo_url=?, current_city_name=?, native_city_name=?, expect_city_name=?, "
							+ " blog_url=?, sina_weibo_url=?, github_url=?, zcool_url=?,company_name=?,pending_company=? where uid=%d",
							user.is_company_admin, user.pending_company_id, user.experience,
							user.degree, user.sex, user.birth_day, user.work_status,
							user.current_city_id, user.native_city_id, user.expect_city_id,
							user.expect_min_salary, user.expect_max_salary, user.ctime,
							user.expect_job_category_id, user.id);
			database.execSQL(sql, new String[] { user.alias, user.email, user.mobile,
					user.company_id, user.company_position, user.company == null ? null : user.company.toJson(), user.name,
					user.introduction, user.photo_url, user.current_city_name,
					user.native_city_name, user.expect_city_name, user.blog_url,
					user.sina_weibo_url, user.github_url, user.zcool_url, user.company_name, user.pending_company == null ? null : user.pending_company.toJson() });
		} else {
			String sql = String
					.format("insert into user ( uid, is_company_admin,pending_company_id,experience, degree, sex,birth_day,work_status,current_city_id,native_city_id,expect_city_id,expect_min_salary,expect_max_salary,ctime,expect_job_category_id, alias, email, mobile, company_id, company_position, company, "
							+ " name, introduction, photo_url, current_city_name, native_city_name, expect_city_name, "
							+ " blog_url, sina_weibo_url, github_url, zcool_url , company_name ,pending_company ) values ( %d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,%d,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
							user.id, user.is_company_admin, user.pending_company_id,
							user.experience, user.degree, user.sex, user.birth_day,
							user.work_status, user.current_city_id, user.native_city_id,
							user.expect_city_id, user.expect_min_salary, user.expect_max_salary,
							user.ctime, user.expect_job_category_id);
			database.execSQL(sql, new String[] { user.alias, user.email, user.mobile,
					user.company_id, user.company_position, user.company == null ? null : user.company.toJson(), user.name,
					user.introduction, user.photo_url, user.current_city_name,
					user.native_city_name, user.expect_city_name, user.blog_url,
					user.sina_weibo_url, user.github_url, user.zcool_url, user.company_name, user.pending_company == null ? null : user.pending_company.toJson() });
		}
	}

	/**
	 * Every step checks first whether its table or column exists, so this is safe to run again on
	 * create or on any upgrade. Only the last compiled statement is closed at the end.
	 */
	private static void createTables(SQLiteDatabase sqLiteDatabase) {
		SQLiteStatement sqLiteStatement = null;

		if (!tableExists("user", sqLiteDatabase)) {
			String sql = "create table if not exists user("
					+ "_id INTEGER PRIMARY KEY autoincrement,"
					+ "uid INTEGER,"
					+

					// Company
					"alias varchar(255),"
					+ "email varchar(255),"
					+ "mobile varchar(255),"
					+ "company_id varchar(255),"
					+ "company_name varchar(255), "

		            + "company_position varchar(255),"
		            + "is_company_admin INTEGER,"
		            + "company varchar(2000), "
		            + "pending_company varchar(2000) ,"
		            + "pending_company_id INTEGER,"
		            + 
		            
					// Candidate
					
					"name varchar(255),"
					+ "experience INTEGER,"
					+ "degree INTEGER,"
					+ "introduction varchar(1000),"
					+ "sex INTEGER,"
					+ "photo_url varchar(255),"
					+ "birth_day INTEGER,"
					+ "work_status INTEGER,"
					+ "current_city_id INTEGER,"
					+ "current_city_name varchar(255),"
					+ "native_city_id INTEGER,"
					+ "native_city_name varchar(255),"
					+ "expect_city_id INTEGER,"
					+ "expect_city_name varchar(255),"
					+ "expect_job_category_id INTEGER,"
					+ "expect_min_salary INTEGER,"
					+ "expect_max_salary INTEGER,"
					+ "blog_url varchar(255),"
					+ "sina_weibo_url varchar(255),"
					+ "github_url varchar(255),"
					+ "zcool_url varchar(255),"
					+ "ctime INTEGER "
					+ ") ";
			sqLiteStatement = sqLiteDatabase.compileStatement(sql);
			sqLiteStatement.execute();
		}
		if (!tableExists("im_conversation", sqLiteDatabase)) {
			String sql = "create table if not exists im_conversation ("
					+ "_id INTEGER PRIMARY KEY autoincrement,"
					+ "conversationId varchar(255),"
					+ "unreadCount INTEGER , "
					+ "userId INTEGER " + // 当前用户的Id.
					") ";
			sqLiteStatement = sqLiteDatabase.compileStatement(sql);
			sqLiteStatement.execute();
		}

		if (!tableExists("im_message", sqLiteDatabase)) {
			String sql = "create table if not exists im_message ("
					+ "_id INTEGER PRIMARY KEY autoincrement,"
					+ "messageId varchar(255)," + "conversationId varchar(255),"
					+ "messageObject TEXT , " + "time varchar(255) " + ") ";
			sqLiteStatement = sqLiteDatabase.compileStatement(sql);
			sqLiteStatement.execute();
		}

		if (!tableExists("im_member", sqLiteDatabase)) {
			String sql = "create table if not exists im_member ("
					+ "_id INTEGER PRIMARY KEY autoincrement,"
					+ "conversationId varchar(255)," +

					"userId varchar(255) " + // 成员Id
					")";
			sqLiteStatement = sqLiteDatabase.compileStatement(sql);
			sqLiteStatement.execute();
		}
		
		// Runs on both create and upgrade, so a database made by any version gains status and
		// fileName once. addMessageColumns adds both columns together, so if only one were missing
		// the ALTER for the other would fail with a duplicate column.
		if (!columnExists(sqLiteDatabase, "im_message", "status")
				|| !columnExists(sqLiteDatabase, "im_message", "fileName")) {
			addMessageColumns(sqLiteDatabase);
		}

		if (sqLiteStatement != null) {
			sqLiteStatement.close();
		}
	}
	
	public static void addMessageColumns(SQLiteDatabase sqLiteDatabase) {
		// Rows that existed before this column was added default to the Sent ordinal. Reordering
		// JTIMMessageStatus would change what stored integers mean, because status is saved by
		// ordinal() and read back through values()[n].
		String sql = "ALTER TABLE `im_message` ADD `status` INT NOT NULL DEFAULT "
				+ Enumerate.JTIMMessageStatus.AVIMMessageStatusSent.ordinal();
		SQLiteStatement sqLiteStatement = sqLiteDatabase.compileStatement(sql);
		sqLiteStatement.execute();
		sql = "ALTER TABLE `im_message` ADD `fileName` varchar(255)";
		sqLiteStatement = sqLiteDatabase.compileStatement(sql);
		sqLiteStatement.execute();
	}

	/**
	 * Returns false for a null name or when the query fails. The name is trimmed before it is
	 * matched.
	 */
	public static boolean tableExists(String tableName,
			SQLiteDatabase sqLiteDatabase) {
		boolean isExist = false;
		int count = 0;
		if (tableName != null) {
			Cursor cursor = null;
			try {
				cursor = sqLiteDatabase
						.rawQuery(
								"SELECT COUNT(1) AS c FROM sqlite_master WHERE type ='table' AND name =? ",
								new String[] { tableName.trim() });
				if ((cursor != null) && (cursor.moveToNext())) {
					count = cursor.getInt(0);
				}
				if (count > 0) {
					isExist = true;
				}
				return isExist;
			} catch (Exception sqle) {
				sqle.printStackTrace();
			} finally {
				if (cursor != null)
					cursor.close();
			}
		}
		return isExist;
	}

	/**
	 * Reads only the column names, using LIMIT 0. A missing table raises an exception, which gives
	 * false here. tableName is joined straight into the SQL.
	 */
	private static boolean columnExists(SQLiteDatabase db, String tableName,
			String columnName) {
		boolean ret = false;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery("SELECT * FROM " + tableName + " LIMIT 0",
					null);
			if (cursor != null && cursor.getColumnIndex(columnName) != -1) {
				ret = true;
			}
		} catch (Exception e) {
			return ret;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return ret;
	}
}
