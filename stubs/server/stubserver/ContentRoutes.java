// Stand-in for the app's own HTTP server: settings, banners and the function calls of the data file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class ContentRoutes {
    final List<JsonObject> functionCalls = new ArrayList<>();

    ContentRoutes(StubServer s) {
        JsonObject settings = s.data.getAsJsonObject("settings");
        s.route("GET", "api/setting", r -> setting(settings, r.param("identifier")));
        s.route("GET", "user/content/set", r -> setting(settings, r.param("identifier")));
        s.route("POST", "user/content/func", r -> {
            JsonObject call = new JsonObject();
            call.addProperty("func_name", r.param("func_name"));
            call.addProperty("param", r.opt("param"));
            call.addProperty("time", StubServer.now());
            functionCalls.add(call);
            return call;
        });
        s.route("GET", "api/banner", r -> {
            List<JsonElement> banners = new ArrayList<>();
            s.data.getAsJsonArray("banners").forEach(banners::add);
            return StubServer.page(banners, r.intParam("offset", 0), r.intParam("size", 10));
        });
    }

    private static JsonElement setting(JsonObject settings, String identifier) {
        JsonElement value = settings.get(identifier);
        if (value == null) throw new StubServer.ApiError(404, "no setting " + identifier);
        return value;
    }
}
