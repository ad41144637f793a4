// Stand-in for ShareSDK's Platform (an account on a social network, signed in through OAuth).
// There is no network to sign in to: no platform is ever authorised, authorize() answers cancel.
package cn.sharesdk.framework;

public abstract class Platform {
	/** The action codes reported to the listener. */
	public static final int ACTION_AUTHORIZING = 1;
	public static final int ACTION_FOLLOWING_USER = 6;

	private final PlatformDb db = new PlatformDb();
	private PlatformActionListener listener;

	public abstract String getName();

	public PlatformDb getDb() {
		return db;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	/** Whether an account is signed in and its token is usable: never. */
	public boolean isValid() {
		return false;
	}

	/** The sign-in page can't be reached: the user comes back without authorising. */
	public void authorize() {
		if (listener != null) {
			listener.onCancel(this, ACTION_AUTHORIZING);
		}
	}

	/** Forgets the signed-in account. */
	public void removeAccount() {
		db.removeAccount();
	}

	/** Needs a signed-in account, which there never is. */
	public void followFriend(String account) {
		if (listener != null) {
			listener.onError(this, ACTION_FOLLOWING_USER, new IllegalStateException("not authorized: " + getName()));
		}
	}
}
