/*
 * Mutable holder for SDK and app thread counts and their maxima, which toJson writes under four
 * snake_case keys.
 */
package threadstats;

import org.json.JSONObject;

public class ThreadStats {

    public int sdkThreadNum;
    public int sdkMaxThreadNum;
    public int appThreadNum;
    public int appMaxThreadNum;

    public ThreadStats(int sdkThreadNum, int sdkMaxThreadNum, int appThreadNum, int appMaxThreadNum) {
        this.sdkThreadNum = sdkThreadNum;
        this.sdkMaxThreadNum = sdkMaxThreadNum;
        this.appThreadNum = appThreadNum;
        this.appMaxThreadNum = appMaxThreadNum;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            // put with a literal key and an int value has nothing to reject here, so the returned
            // object carries all four keys.
            object.put("sdk_thread_num", sdkThreadNum);
            object.put("sdk_max_thread_num", sdkMaxThreadNum);
            object.put("app_thread_num", appThreadNum);
            object.put("app_max_thread_num", appMaxThreadNum);

        } catch (Throwable thr) {
            thr.printStackTrace();
        }

        return object;
    }
}
