// Stand-in for the Bukkit 1.12.2 API, see README.md.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** Flat keys in a YAML file read and written as UTF-8. A load adds to what is loaded already. */
public abstract class FileConfiguration
{
	/**
	 * Nested YAML maps stay single values under their top key, whereas Bukkit turns them into
	 * sections reachable by dotted paths.
	 */
	private final Map<String, Object> values = new LinkedHashMap<>();
	private final FileConfigurationOptions options = new FileConfigurationOptions();

	public String getString(String path)
	{
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path)
	{
		Object value = values.get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public void set(String path, Object value)
	{
		if (value == null)
		{
			values.remove(path);
		}
		else
		{
			values.put(path, value);
		}
	}

	public boolean contains(String path)
	{
		return values.containsKey(path);
	}

	public FileConfigurationOptions options()
	{
		return options;
	}

	public void save(File file) throws IOException
	{
		DumperOptions dump = new DumperOptions();
		dump.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml(dump).dump(values).getBytes(StandardCharsets.UTF_8));
	}

	public void load(File file) throws IOException, InvalidConfigurationException
	{
		try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8))
		{
			load(reader);
		}
	}

	public void load(Reader reader) throws IOException, InvalidConfigurationException
	{
		try
		{
			Map<String, Object> loaded = new Yaml().load(reader);
			if (loaded != null)
			{
				values.putAll(loaded);
			}
		}
		catch (YAMLException | ClassCastException e)
		{
			throw new InvalidConfigurationException(e);
		}
	}
}
