// Stand-in for the Bukkit API: a YAML file read and written by SnakeYAML, with dotted paths
// such as "players.alice" for nested keys.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();

	public void load(File file) throws IOException {
		try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
			Map<String, Object> values = new Yaml().load(reader);
			root = values == null ? new LinkedHashMap<>() : values;
		}
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
			new Yaml(options).dump(root, writer);
		}
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++)
			section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
		// Unlike Bukkit, where setting null removes the key, this stub stores a null value, which
		// contains and getString treat as absent but save still writes.
		section.put(keys[keys.length - 1], value);
	}

	private Object get(String path) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map))
				return null;
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}
}
