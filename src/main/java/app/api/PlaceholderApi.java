/*
 * Declares an empty BaseApi subclass that adds no members of its own.
 */
package app.api;

import base.BaseApi;

public class PlaceholderApi extends BaseApi {}
