// Stand-in for the Umeng update SDK (its service is not served here): told the result of a check.
package com.umeng.update;

public interface UmengUpdateListener {
    /** status: 0 update found, 1 already the latest, 2 no Wi-Fi (only-Wi-Fi set), 3 time-out or error. */
    void onUpdateReturned(int status, UpdateResponse response);
}
