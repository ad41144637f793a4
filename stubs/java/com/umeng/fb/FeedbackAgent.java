// Stand-in for Umeng's FeedbackAgent (user feedback conversations kept on Umeng's server): there is
// no feedback server, so syncing finds no replies and the feedback screen is not opened.
package com.umeng.fb;

import android.content.Context;

public class FeedbackAgent {
	public FeedbackAgent(Context context) {
	}

	/** Fetches new replies to the user's feedback: there are none. */
	public void sync() {
	}

	/** Would open Umeng's feedback conversation screen, which is not part of this build. */
	public void startFeedbackActivity() {
	}
}
