/*
 * Stand-in for the remote-config service. Its values come from a JSON object: the file that the
 * system property remote.config names, else remote_config.json on the class path; setDefaults sets
 * values from code. A value that is an object or an array is handed out as its JSON text.
 */
package config;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class RemoteConfig {
    private static RemoteConfig instance;
    private final Map<String, String> values = new HashMap<>();

    private RemoteConfig() {
        try (InputStream in = open()) {
            if (in == null) return;
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
                JsonElement value = entry.getValue();
                values.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the remote config", e);
        }
    }

    private static InputStream open() throws IOException {
        String path = System.getProperty("remote.config");
        if (path != null && !path.isEmpty()) return new FileInputStream(path);
        return RemoteConfig.class.getResourceAsStream("/remote_config.json");
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) instance = new RemoteConfig();
        return instance;
    }

    /** The value of key, or "" when it is unset. */
    public String getString(String key) {
        String value = values.get(key);
        return value == null ? "" : value;
    }

    public void setDefaults(Map<String, String> defaults) {
        values.putAll(defaults);
    }
}
