/*
 * Replacement for SnappyDB's DB (its package holds only Android-native code, which can't load
 * here): a key-value store kept in one folder of the app's files, one file per key holding the
 * value as JSON (through Gson), so the values survive a restart.
 */
package com.snappydb;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DB {

    private static final Gson GSON = new Gson();

    private final File folder;
    private boolean open = true;

    DB(File folder) {
        this.folder = folder;
        folder.mkdirs();
    }

    public synchronized boolean isOpen() {
        return open;
    }

    public synchronized void close() throws SnappydbException {
        open = false;
    }

    /** Stores a string, an object or an array of objects. */
    public synchronized void put(String key, Object value) throws SnappydbException {
        write(key, GSON.toJson(value));
    }

    public synchronized void putInt(String key, int value) throws SnappydbException {
        write(key, GSON.toJson(value));
    }

    public synchronized String get(String key) throws SnappydbException {
        return read(key, String.class);
    }

    public synchronized int getInt(String key) throws SnappydbException {
        return read(key, Integer.class);
    }

    public synchronized <T> T getObject(String key, Class<T> type) throws SnappydbException {
        return read(key, type);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T[] getObjectArray(String key, Class<T> type) throws SnappydbException {
        return (T[]) read(key, Array.newInstance(type, 0).getClass());
    }

    public synchronized boolean exists(String key) throws SnappydbException {
        return file(key).exists();
    }

    /** Removing a key that isn't stored is no error. */
    public synchronized void del(String key) throws SnappydbException {
        File file = file(key);
        if (file.exists() && !file.delete()) {
            throw new SnappydbException("Can't delete " + key, null);
        }
    }

    private File file(String key) throws SnappydbException {
        if (!open) {
            throw new SnappydbException("The database is closed", null);
        }
        return new File(folder, URLEncoder.encode(key, StandardCharsets.UTF_8));
    }

    private void write(String key, String json) throws SnappydbException {
        try {
            Files.write(file(key).toPath(), json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new SnappydbException("Can't store " + key, e);
        }
    }

    /** A key that isn't stored throws, as does a value that isn't of the asked type. */
    private <T> T read(String key, Class<T> type) throws SnappydbException {
        File file = file(key);
        if (!file.exists()) {
            throw new SnappydbException("Key not found: " + key, null);
        }
        try {
            return GSON.fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
        } catch (IOException | JsonParseException e) {
            throw new SnappydbException("Can't read " + key, e);
        }
    }
}
