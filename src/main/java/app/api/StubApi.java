/*
 * Declares an empty BaseApi subclass; it adds no fields or methods.
 */
package app.api;

import base.BaseApi;

public class StubApi extends BaseApi {
}
