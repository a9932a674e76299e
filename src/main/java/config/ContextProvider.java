/*
 * Holds one Gson instance, created when the class loads, which get returns and the public field
 * also exposes.
 */
package config;

import com.google.gson.Gson;

/**
 * Hands out the one Gson instance that the network layer parses and writes JSON with.
 */
public class ContextProvider {

    public static final Gson gson = new Gson();

    public static Gson get() {
        return gson;
    }
}
