// Stand-in for the app's own HTTP server: scripts, tags, official lists and the prompter's script switch.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Scripts and tags are kept per owner (a user_id); official lists are owners read from data.json. Lists are
 * paged by page index: "offset" is the page number, as the app's paging sources send it. A script's or tag's
 * "type" in an edit says what to do: "add", "mod" or "del".
 */
class ScriptRoutes {
    private final Map<String, List<JsonObject>> scripts = new HashMap<>();
    private final Map<String, List<JsonObject>> tags = new HashMap<>();
    private final List<JsonObject> officials = new ArrayList<>();
    private final Map<String, byte[]> files = new HashMap<>();

    ScriptRoutes(StubServer s) {
        for (JsonElement e : s.data.getAsJsonArray("officials")) {
            JsonObject o = e.getAsJsonObject();
            String owner = o.get("user_id").getAsString();
            o.getAsJsonArray("tags").forEach(t -> add(tags, owner, t.getAsJsonObject()));
            o.getAsJsonArray("scripts").forEach(w -> {
                JsonObject script = w.getAsJsonObject();
                script.addProperty("user_id", owner);
                script.addProperty("description", describe(script.get("word").getAsString()));
                script.addProperty("update_time", StubServer.now());
                add(scripts, owner, script);
            });
            JsonObject item = new JsonObject();
            for (String key : new String[]{"official_id", "official_name", "user_id"}) item.add(key, o.get(key));
            officials.add(item);
        }
        s.route("GET", "api/official/list", r -> {
            officials.forEach(o -> o.addProperty("count", list(scripts, o.get("user_id").getAsString()).size()));
            return page(officials, r);
        });
        s.route("GET", "api/script/list", r -> {
            String owner = owner(r.user(), r.opt("category"));
            String keyword = r.opt("keyword");
            List<JsonObject> found = sorted(list(scripts, owner)).stream()
                    .filter(w -> keyword == null || keyword.isEmpty() || matches(w, keyword)).collect(Collectors.toList());
            return page(found, r);
        });
        s.route("GET", "api/script/detail", r -> {
            r.user();
            return find(r.param("script_id"));
        });
        s.route("POST", "api/script/edit", r -> editScript(r.user(), body(r)));
        s.route("POST", "api/script/copy", r -> {
            JsonObject user = r.user();
            JsonObject body = body(r);
            JsonObject from = find(required(body, "word_id"));
            JsonObject copy = from.deepCopy();
            copy.addProperty("word_id", newId());
            copy.addProperty("user_id", id(user));
            copy.add("word_tag", ownTags(id(user), body.get("word_tag")));
            copy.addProperty("update_time", StubServer.now());
            add(scripts, id(user), copy);
            return copy;
        });
        s.route("GET", "api/script/tag/list", r -> {
            String key = r.opt("word_id");
            String owner;
            if (key == null || key.isEmpty()) owner = id(r.user());
            else if (isOfficial(key)) owner = key;
            else owner = owner(r.user(), find(key).get("user_id").getAsString());
            return page(sorted(list(tags, owner)), r);
        });
        s.route("POST", "api/script/tag/edit", r -> editTag(id(r.user()), body(r)));
        s.route("POST", "api/script/switch", r -> {
            r.user();
            JsonObject current = find(r.param("script_key"));
            String tagId = r.opt("tag_id");
            List<JsonObject> scope = sorted(list(scripts, current.get("user_id").getAsString())).stream()
                    .filter(w -> tagId == null || tagId.isEmpty() || hasTag(w, tagId)).collect(Collectors.toList());
            String userKey = r.param("user_key");
            if (!userKey.equals("next") && !userKey.equals("previous")) return find(userKey);
            int at = scope.indexOf(current) + (userKey.equals("next") ? 1 : -1);
            if (at < 0) throw new StubServer.ApiError(1102, "已经是第一篇");
            if (at >= scope.size()) throw new StubServer.ApiError(1103, "已经是最后一篇");
            return scope.get(at);
        });
        // The download of a video's sound behind a Douyin share link, and the speech service's short-lived key.
        s.route("GET", "api/share/download_url", r -> {
            String shareUrl = r.param("share_url");
            if (!shareUrl.contains("douyin.com/")) throw new StubServer.ApiError(1104, "不是抖音分享链接");
            String id = newId();
            // The stored file is only the text "audio of" plus the share link, so a client that
            // decodes it as sound gets nothing playable, unlike a real download of a video's
            // sound.
            files.put(id, ("audio of " + shareUrl).getBytes(StandardCharsets.UTF_8));
            Map<String, String> result = new HashMap<>();
            result.put("url", "http://localhost:" + StubServer.PORT + "/api/share/file?id=" + id);
            return result;
        });
        s.route("GET", "api/share/file", r -> {
            byte[] file = files.get(r.param("id"));
            if (file == null) throw new StubServer.ApiError(404, "no such file");
            return file;
        });
        s.route("GET", "api/tcloud/token", r -> {
            r.user();
            // These three values are random ids, not credentials issued by a cloud service, so the
            // speech service itself would refuse them; only code that passes them along without
            // calling that service works with this stub.
            JsonObject credentials = new JsonObject();
            credentials.addProperty("tmpSecretId", newId());
            credentials.addProperty("tmpSecretKey", newId());
            credentials.addProperty("token", newId());
            JsonObject token = new JsonObject();
            token.add("credentials", credentials);
            return token;
        });
    }

    private JsonObject editScript(JsonObject user, JsonObject body) {
        String type = body.has("type") && !body.get("type").isJsonNull() ? body.get("type").getAsString() : "add";
        JsonObject script;
        String word = type.equals("del") ? null : required(body, "word");
        String title = type.equals("del") ? null : required(body, "title");
        if (type.equals("add")) {
            script = new JsonObject();
            script.addProperty("word_id", newId());
            script.addProperty("user_id", id(user));
            add(scripts, id(user), script);
        } else {
            script = find(required(body, "word_id"));
            if (!id(user).equals(script.get("user_id").getAsString())) throw new StubServer.ApiError(403, "不是你的文案");
            if (type.equals("del")) {
                list(scripts, id(user)).remove(script);
                return script;
            }
            if (!type.equals("mod")) throw new StubServer.ApiError(400, "unknown type " + type);
        }
        script.addProperty("title", title);
        script.addProperty("word", word);
        script.addProperty("description", describe(word));
        script.add("sequence", body.get("sequence"));
        if (body.has("word_tag")) script.add("word_tag", ownTags(id(user), body.get("word_tag")));
        script.addProperty("update_time", StubServer.now());
        return script;
    }

    private JsonObject editTag(String owner, JsonObject body) {
        String type = body.has("type") && !body.get("type").isJsonNull() ? body.get("type").getAsString() : "add";
        if (type.equals("add")) {
            JsonObject tag = new JsonObject();
            tag.addProperty("tag_id", newId());
            tag.addProperty("tag_name", required(body, "tag_name"));
            tag.add("sequence", body.get("sequence"));
            add(tags, owner, tag);
            return tag;
        }
        String tagId = required(body, "tag_id");
        JsonObject tag = list(tags, owner).stream().filter(t -> tagId.equals(t.get("tag_id").getAsString()))
                .findFirst().orElseThrow(() -> new StubServer.ApiError(404, "no such tag"));
        if (type.equals("del")) {
            list(tags, owner).remove(tag);
            for (JsonObject w : list(scripts, owner)) {
                if (w.has("word_tag")) w.add("word_tag", ownTags(owner, w.get("word_tag")));
            }
            return tag;
        }
        if (!type.equals("mod")) throw new StubServer.ApiError(400, "unknown type " + type);
        tag.addProperty("tag_name", required(body, "tag_name"));
        tag.add("sequence", body.get("sequence"));
        return tag;
    }

    /** The owner whose list a user may read: the user, or an official list. */
    private String owner(JsonObject user, String requested) {
        if (requested == null || requested.isEmpty() || requested.equals(id(user))) return id(user);
        if (!isOfficial(requested)) throw new StubServer.ApiError(404, "no such list");
        return requested;
    }

    private boolean isOfficial(String userId) {
        return officials.stream().anyMatch(o -> userId.equals(o.get("user_id").getAsString()));
    }

    private JsonObject find(String wordId) {
        for (List<JsonObject> owned : scripts.values()) {
            for (JsonObject w : owned) if (wordId.equals(w.get("word_id").getAsString())) return w;
        }
        throw new StubServer.ApiError(404, "no such script");
    }

    /** The given tags that the owner has, as the owner's current tag items. */
    private JsonArray ownTags(String owner, JsonElement given) {
        JsonArray result = new JsonArray();
        if (given == null || !given.isJsonArray()) return result;
        for (JsonElement t : given.getAsJsonArray()) {
            JsonElement id = t.getAsJsonObject().get("tag_id");
            if (id == null || id.isJsonNull()) continue;
            list(tags, owner).stream().filter(o -> id.getAsString().equals(o.get("tag_id").getAsString()))
                    .findFirst().ifPresent(result::add);
        }
        return result;
    }

    private static boolean hasTag(JsonObject script, String tagId) {
        if (!script.has("word_tag")) return false;
        for (JsonElement t : script.getAsJsonArray("word_tag")) {
            if (tagId.equals(t.getAsJsonObject().get("tag_id").getAsString())) return true;
        }
        return false;
    }

    /** A keyword is a tag id of the script, or text in its title or words. */
    private static boolean matches(JsonObject script, String keyword) {
        return hasTag(script, keyword) || script.get("title").getAsString().contains(keyword)
                || script.get("word").getAsString().contains(keyword);
    }

    /** Highest sequence first, then the newest. */
    private static List<JsonObject> sorted(List<JsonObject> items) {
        List<JsonObject> copy = new ArrayList<>(items);
        copy.sort(Comparator.comparingLong((JsonObject o) -> number(o, "sequence")).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject o) -> number(o, "update_time")).reversed()));
        return copy;
    }

    private static long number(JsonObject o, String key) {
        JsonElement v = o.get(key);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    private static JsonObject page(List<JsonObject> items, StubServer.Req r) {
        int size = r.intParam("size", 20);
        return StubServer.page(items, r.intParam("offset", 0) * size, size);
    }

    private static String describe(String word) {
        return word.length() > 50 ? word.substring(0, 50) : word;
    }

    private static JsonObject body(StubServer.Req r) {
        if (r.body == null || !r.body.isJsonObject()) throw new StubServer.ApiError(400, "missing body");
        return r.body.getAsJsonObject();
    }

    private static String required(JsonObject body, String key) {
        JsonElement v = body.get(key);
        if (v == null || v.isJsonNull() || v.getAsString().isEmpty()) throw new StubServer.ApiError(400, "missing " + key);
        return v.getAsString();
    }

    private static List<JsonObject> list(Map<String, List<JsonObject>> map, String owner) {
        return map.computeIfAbsent(owner, k -> new ArrayList<>());
    }

    private static void add(Map<String, List<JsonObject>> map, String owner, JsonObject item) {
        list(map, owner).add(item);
    }

    private static String id(JsonObject user) {
        return user.get("user_id").getAsString();
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
