// Stand-in for the Bukkit 1.8.8 API: a FileConfiguration in YAML, read and written with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftMetaItem;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

public class YamlConfiguration extends FileConfiguration {
    protected static final String COMMENT_PREFIX = "# ";
    protected static final String BLANK_CONFIG = "{}\n";
    /** The key that names the type of a serialized object, as in Bukkit's files. */
    public static final String SERIALIZED_TYPE_KEY = "==";
    private static final String ITEMSTACK_ALIAS = ItemStack.class.getName();

    private final DumperOptions yamlOptions = new DumperOptions();
    private final LoaderOptions loaderOptions = new LoaderOptions();
    private final Yaml yaml;

    public YamlConfiguration() {
        yamlOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        yamlOptions.setAllowUnicode(true);
        Representer representer = new Representer(yamlOptions);
        representer.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        yaml = new Yaml(new SafeConstructor(loaderOptions), representer, yamlOptions, loaderOptions);
    }

    @Override
    public String saveToString() {
        yamlOptions.setIndent(options().indent());
        String header = buildHeader();
        String dump = yaml.dump(toYaml(this));
        if (dump.equals(BLANK_CONFIG)) {
            dump = "";
        }
        return header + dump;
    }

    /** Replaces the contents with the YAML text; maps with an "==" type key become ItemStacks / ItemMetas. */
    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        if (contents == null) {
            throw new IllegalArgumentException("Contents cannot be null");
        }
        Object input;
        try {
            input = yaml.load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e);
        }
        if (input != null && !(input instanceof Map)) {
            throw new InvalidConfigurationException("Top level is not a Map.");
        }
        String header = parseHeader(contents);
        if (header.length() > 0) {
            options().header(header);
        }
        map.clear();
        if (input != null) {
            try {
                convertMapsToSections((Map<?, ?>) fromYaml(input), this);
            } catch (RuntimeException e) {
                throw new InvalidConfigurationException("Could not deserialize object", e);
            }
        }
    }

    protected void convertMapsToSections(Map<?, ?> input, ConfigurationSection section) {
        for (Map.Entry<?, ?> entry : input.entrySet()) {
            String key = entry.getKey().toString();
            Object value = entry.getValue();
            if (value instanceof Map) {
                convertMapsToSections((Map<?, ?>) value, section.createSection(key));
            } else {
                section.set(key, value);
            }
        }
    }

    /** Plain maps, lists and scalars for SnakeYAML; sections as maps, serializable objects as maps with "==". */
    private static Object toYaml(Object value) {
        if (value instanceof ConfigurationSection) {
            return toYamlMap(((ConfigurationSection) value).getValues(false));
        }
        if (value instanceof ConfigurationSerializable) {
            Map<String, Object> result = new LinkedHashMap<String, Object>();
            // Bukkit writes the alias a class registers with @SerializableAs when it has one, such
            // as "Color" for Color; this stub writes the class name for every type except
            // CraftMetaItem.
            result.put(SERIALIZED_TYPE_KEY, value instanceof CraftMetaItem ? CraftMetaItem.SERIALIZED_ALIAS : value.getClass().getName());
            result.putAll(toYamlMap(((ConfigurationSerializable) value).serialize()));
            return result;
        }
        if (value instanceof Map) {
            return toYamlMap((Map<?, ?>) value);
        }
        if (value instanceof Collection) {
            List<Object> result = new ArrayList<Object>();
            for (Object element : (Collection<?>) value) {
                result.add(toYaml(element));
            }
            return result;
        }
        if (value instanceof Object[]) {
            List<Object> result = new ArrayList<Object>();
            for (Object element : (Object[]) value) {
                result.add(toYaml(element));
            }
            return result;
        }
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Date || value instanceof byte[]) {
            return value;
        }
        return value.toString();
    }

    private static Map<String, Object> toYamlMap(Map<?, ?> values) {
        Map<String, Object> result = new LinkedHashMap<String, Object>();
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            result.put(String.valueOf(entry.getKey()), toYaml(entry.getValue()));
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    private static Object fromYaml(Object value) {
        if (value instanceof Map) {
            Map<String, Object> result = new LinkedHashMap<String, Object>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                result.put(String.valueOf(entry.getKey()), fromYaml(entry.getValue()));
            }
            Object alias = result.get(SERIALIZED_TYPE_KEY);
            if (alias != null) {
                Map<String, Object> args = new LinkedHashMap<String, Object>(result);
                args.remove(SERIALIZED_TYPE_KEY);
                if (ITEMSTACK_ALIAS.equals(alias)) {
                    return ItemStack.deserialize(args);
                }
                if (CraftMetaItem.SERIALIZED_ALIAS.equals(alias)) {
                    return CraftMetaItem.deserialize(args);
                }
                // Bukkit resolves "==" through its serialization registry, so registered aliases
                // and classes with a static valueOf(Map) or a Map constructor also load; here only
                // a class named in full with a static deserialize(Map) is tried.
                return deserializeByClassName(alias.toString(), args);
            }
            return result;
        }
        if (value instanceof List) {
            List<Object> result = new ArrayList<Object>();
            for (Object element : (List<Object>) value) {
                result.add(fromYaml(element));
            }
            return result;
        }
        return value;
    }

    /** Other serializable types: the class named by "==" and its static deserialize(Map). */
    private static Object deserializeByClassName(String className, Map<String, Object> args) {
        try {
            Class<?> type = Class.forName(className);
            if (!ConfigurationSerializable.class.isAssignableFrom(type)) {
                throw new IllegalArgumentException("Not a ConfigurationSerializable: " + className);
            }
            return type.getMethod("deserialize", Map.class).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize '" + className + "'", e);
        }
    }

    /** The leading "#" comment lines of the text. */
    protected String parseHeader(String input) {
        String[] lines = input.split("\r?\n", -1);
        StringBuilder result = new StringBuilder();
        boolean readingHeader = true;
        boolean foundHeader = false;
        for (int i = 0; i < lines.length && readingHeader; i++) {
            String line = lines[i];
            // Any line starting with "#" counts as a header line here, while Bukkit requires the
            // full "# " prefix, so a bare "#" line is read differently.
            if (line.startsWith("#")) {
                if (i > 0) {
                    result.append('\n');
                }
                if (line.length() > COMMENT_PREFIX.length()) {
                    result.append(line.substring(COMMENT_PREFIX.length()));
                }
                foundHeader = true;
            } else if (foundHeader && line.length() == 0) {
                result.append('\n');
            } else if (foundHeader) {
                readingHeader = false;
            }
        }
        return result.toString();
    }

    @Override
    protected String buildHeader() {
        String header = options().header();
        if (options().copyHeader()) {
            org.bukkit.configuration.Configuration def = getDefaults();
            if (def instanceof FileConfiguration) {
                String defaultsHeader = ((FileConfiguration) def).buildHeader();
                if (defaultsHeader != null && defaultsHeader.length() > 0) {
                    return defaultsHeader;
                }
            }
        }
        if (header == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        String[] lines = header.split("\r?\n", -1);
        boolean startedHeader = false;
        for (int i = lines.length - 1; i >= 0; i--) {
            builder.insert(0, "\n");
            if (startedHeader || lines[i].length() != 0) {
                builder.insert(0, lines[i]);
                builder.insert(0, COMMENT_PREFIX);
                startedHeader = true;
            }
        }
        return builder.toString();
    }

    @Override
    public YamlConfigurationOptions options() {
        if (options == null) {
            options = new YamlConfigurationOptions(this);
        }
        return (YamlConfigurationOptions) options;
    }

    /** A missing or unreadable file gives an empty configuration (a bad one is reported on stderr). */
    public static YamlConfiguration loadConfiguration(File file) {
        if (file == null) {
            throw new IllegalArgumentException("File cannot be null");
        }
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException ex) {
            // a missing file is an empty configuration
        } catch (IOException ex) {
            // Bukkit reports a file that cannot be loaded through the server logger at SEVERE
            // level with the exception; this stub prints one line to standard error instead.
            System.err.println("[SEVERE] Cannot load " + file + ": " + ex);
        } catch (InvalidConfigurationException ex) {
            System.err.println("[SEVERE] Cannot load " + file + ": " + ex.getMessage());
        }
        return config;
    }
}
