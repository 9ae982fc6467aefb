// Stand-in for the app's own HTTP server: settings, banners, popup ads, forbidden words, pages, files and the function calls of the data file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class ContentRoutes {
    final List<JsonObject> functionCalls = new ArrayList<>();
    // home tools: banner and popup clicks by id
    final Map<String, Integer> slideClicks = new HashMap<>();
    final Map<String, Integer> popupClicks = new HashMap<>();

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
        // pages and files the settings point at: web pages, images and the update download
        s.data.getAsJsonObject("pages").entrySet().forEach(e ->
                s.route("GET", e.getKey(), r -> e.getValue().getAsString().getBytes(StandardCharsets.UTF_8)));
        s.data.getAsJsonObject("files").entrySet().forEach(e -> {
            String v = e.getValue().getAsString();
            byte[] bytes = v.startsWith("base64:") ? Base64.getDecoder().decode(v.substring(7)) : v.getBytes(StandardCharsets.UTF_8);
            s.route("GET", e.getKey(), r -> bytes);
        });
        // home tools: banner clicks, the popup ad and its clicks, forbidden-word detection
        s.route("POST", "api/banner/click", r -> click(s.data.getAsJsonArray("banners"), "slide_id", r.param("slide_id"), slideClicks));
        s.route("GET", "api/popup", r -> {
            JsonArray popups = s.data.getAsJsonArray("popups");
            if (popups.size() == 0) throw new StubServer.ApiError(404, "no popup");
            return popups.get(0);
        });
        s.route("POST", "api/popup/click", r -> click(s.data.getAsJsonArray("popups"), "popup_id", r.param("popup_id"), popupClicks));
        s.route("POST", "api/forbidden/detect", r -> {
            JsonObject lists = s.data.getAsJsonObject("forbidden_words");
            String text = r.param("words");
            Set<String> found = new LinkedHashSet<>();
            for (String type : r.param("type").split(",")) {
                JsonArray words = lists.getAsJsonArray(type.trim());
                if (words == null) throw new StubServer.ApiError(400, "unknown type " + type);
                words.forEach(w -> {
                    if (text.contains(w.getAsString())) found.add(w.getAsString());
                });
            }
            JsonObject result = new JsonObject();
            result.add("words", StubServer.GSON.toJsonTree(found));
            return result;
        });
    }

    /** Counts a click on the item of items whose key is id. */
    private static int click(JsonArray items, String key, String id, Map<String, Integer> clicks) {
        for (JsonElement item : items) {
            if (id.equals(item.getAsJsonObject().get(key).getAsString())) return clicks.merge(id, 1, Integer::sum);
        }
        throw new StubServer.ApiError(404, "no such item " + id);
    }

    private static JsonElement setting(JsonObject settings, String identifier) {
        JsonElement value = settings.get(identifier);
        if (value == null) throw new StubServer.ApiError(404, "no setting " + identifier);
        return value;
    }
}
