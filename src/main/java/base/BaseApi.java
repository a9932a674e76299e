package base;

/**
 * Common superclass of the API wrappers in app.api. It declares nothing: each wrapper builds its
 * Retrofit service through ApiClient.createService itself.
 */
public class BaseApi {
}
