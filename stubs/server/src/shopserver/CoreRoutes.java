/*
 * Part of the shop backend stand-in: the paths that the app's start uses (area tree, version check,
 * activity notice).
 */
package shopserver;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class CoreRoutes {

    void register(ShopServer server) {
        // The whole area tree: a root (the country) whose children are the provinces.
        server.route("POST", "city/getAllCityJson", request -> request.store.cities);

        server.route("GET", "version/getVersionFromServer", request -> {
            JsonObject latest = request.store.seed.getAsJsonObject("version");
            String current = request.required("currentVersion");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("version", latest.get("version").getAsString());
            result.put("clientType", request.intParam("clientType", 2));
            boolean newer = compareVersions(latest.get("version").getAsString(), current) > 0;
            result.put("isUpdate", newer ? 1 : 2);
            result.put("isForceUpdate", newer && latest.get("force").getAsBoolean() ? 1 : 2);
            result.put("updateContent", latest.get("updateContent").getAsString());
            return result;
        });

        server.route("GET", "activityMessage/getActivityInfo",
                request -> request.store.seed.getAsJsonObject("activity"));
    }

    /** Compares dotted version numbers part by part. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
