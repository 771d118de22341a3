package jo.android.util;

import java.util.UUID;

import jo.android.data.JoSharedPreference;

public class JoAndroid {

    /**
     * A random id made on first use and kept in preferences, so it stays the same until the app
     * data is cleared.
     */
    public static String getDeviceId() {
        String deviceId = JoSharedPreference.get("device.id");
        if (deviceId == null || deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            JoSharedPreference.put("device.id", deviceId);
        }
        return deviceId;
    }
}
