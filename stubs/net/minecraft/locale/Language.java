// Stand-in for Minecraft 26.1.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Language {
    private static final Language INSTANCE = new Language();

    private final Map<String, Map<String, String>> byNamespace = new HashMap<>();

    public static Language getInstance() {
        return INSTANCE;
    }

    public synchronized String getOrDefault(String key) {
        String[] parts = key.split("\\.");
        if (parts.length < 2) {
            return key;
        }
        // Loads one namespace's en_us.json on first use, taking the namespace from the key's
        // second part, while Minecraft loads the chosen language for every namespace on reload.
        return this.byNamespace.computeIfAbsent(parts[1], Language::load).getOrDefault(key, key);
    }

    private static Map<String, String> load(String namespace) {
        InputStream stream = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (stream == null) {
            return Map.of();
        }
        try (Reader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<Map<String, String>>() {}.getType());
        } catch (IOException exception) {
            throw new IllegalStateException("No se pudo leer el idioma de " + namespace, exception);
        }
    }
}
