package com.app.lib.http.imageloader.glide;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options type GlideRequest keeps: once a request holds a GlideOptions, its setters change
 * that instance instead of copying the options again.
 */
public final class GlideOptions extends RequestOptions {
}
