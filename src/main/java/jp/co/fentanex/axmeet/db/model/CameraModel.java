package jp.co.fentanex.axmeet.db.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A saved people-counting camera. The row is keyed by the time it was added; the counters are the
 * last values the camera reported.
 *
 * <p>Fields are declared in column order: CameraDao_Impl binds and reads them in this order.
 */
@Entity(tableName = "camera")
public class CameraModel {

	// Delete and update match rows on this key.
	@PrimaryKey
	private long timestamp;

	private int id;

	private String ip;

	private String address;

	// True when the camera last answered with code "0" (the list shows it green).
	@ColumnInfo(name = "offline")
	private boolean online;

	private int enter;

	private int leave;

	private int pass;

	private int returnX;

	private int stay;

	public CameraModel() {
	}

	/**
	 * Not used by Room. The id and counters start at 0 until set.
	 */
	@Ignore
	public CameraModel(String ip, String address, long timestamp, boolean online) {
		this.ip = ip;
		this.address = address;
		this.timestamp = timestamp;
		this.online = online;
	}

	public long getTimestamp() {
		return timestamp;
	}

	/**
	 * The timestamp is the key. Changing it makes a later update or delete match another row or
	 * none.
	 */
	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * Stored in the column named offline, where 1 means online.
	 */
	public boolean isOnline() {
		return online;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public int getEnter() {
		return enter;
	}

	public void setEnter(int enter) {
		this.enter = enter;
	}

	public int getLeave() {
		return leave;
	}

	public void setLeave(int leave) {
		this.leave = leave;
	}

	public int getPass() {
		return pass;
	}

	public void setPass(int pass) {
		this.pass = pass;
	}

	public int getReturnX() {
		return returnX;
	}

	public void setReturnX(int returnX) {
		this.returnX = returnX;
	}

	public int getStay() {
		return stay;
	}

	public void setStay(int stay) {
		this.stay = stay;
	}
}
