/*
 * Wraps Glide's RequestBuilder so that every chained call returns a GlideRequest, letting a caller
 * mix load, listener, thumbnail and option calls in one fluent chain without falling back to the
 * plain builder type. Methods that RequestBuilder already declares are overridden only to cast the
 * superclass result back to GlideRequest<TranscodeType>. Option setters such as cropping, caching,
 * placeholders, sizes and transformations instead edit the builder's requestOptions field. Each
 * one reuses the current options if they are already a GlideOptions, or otherwise copies them into
 * a fresh GlideOptions, applies the single setting, stores the result back, and returns this so
 * the chain keeps editing the same builder.
 */
package com.app.lib.http.imageloader.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Suppresses unchecked warnings raised by casting superclass results to
 * GlideRequest<TranscodeType> and by the generic varargs parameter of transforms, along with
 * unused-member warnings; Cloneable is declared so the clone override below can hand back a typed
 * copy.
 */
@SuppressWarnings({"unused", "unchecked"})
public class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    // Package-private, so instances are created by code in this package; transcodeClass fixes what
    // the finished request produces, and the Class<TranscodeType> parameter ties it to the type
    // argument at compile time.
    GlideRequest(Glide glide, RequestManager requestManager,
                 Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    // Builds a request that takes over another builder's settings but produces transcodeClass
    // instead; getDownloadOnlyRequest uses it to turn this request into one that yields a File.
    GlideRequest(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    // Adds to the listeners already set rather than replacing them as listener does; the cast
    // holds only while the superclass returns this same builder, and a ClassCastException would
    // follow if it returned another builder type.
    @Override
    public GlideRequest<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.addListener(listener);
    }

    // Merges the given options into this builder through the superclass; whichever RequestOptions
    // type requestOptions holds afterwards, the setters below handle both a GlideOptions and a
    // plain RequestOptions.
    @Override
    public GlideRequest<TranscodeType> apply(RequestOptions options) {
        return (GlideRequest<TranscodeType>) super.apply(options);
    }

    public GlideRequest<TranscodeType> centerCrop() {
        // If getMutableOptions() already yields a GlideOptions it is cast and changed directly;
        // otherwise a new GlideOptions is filled from the current requestOptions with apply, so
        // earlier settings such as a placeholder survive, and only then is the crop added. The
        // returned options are written back to super.requestOptions, which matters in the copy
        // branch: without that assignment the new object would be dropped and the setting lost.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).centerCrop();
        // Returns this builder rather than a copy, so later calls in the chain keep editing the
        // same request.
        return this;
    }

    public GlideRequest<TranscodeType> centerInside() {
        // Same copy-or-reuse step as centerCrop, with only the final option call differing; any
        // change to that step has to be repeated in every setter of this shape.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).centerInside();
        return this;
    }

    public GlideRequest<TranscodeType> circleCrop() {
        // The crop is recorded in requestOptions like the other transformation setters, not on the
        // builder itself.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).circleCrop();
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> clone() {
        return (GlideRequest<TranscodeType>) super.clone();
    }

    public GlideRequest<TranscodeType> decode(Class<?> resourceClass) {
        // Records in the options the resource class to decode into.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).decode(resourceClass);
        return this;
    }

    public GlideRequest<TranscodeType> disallowHardwareConfig() {
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).disallowHardwareConfig();
        return this;
    }

    // The strategy goes to the options object unchecked, so a null value is not caught here.
    public GlideRequest<TranscodeType> diskCacheStrategy(DiskCacheStrategy strategy) {
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).diskCacheStrategy(strategy);
        return this;
    }

    public GlideRequest<TranscodeType> dontAnimate() {
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).dontAnimate();
        return this;
    }

    // Clears the transformations recorded earlier in the chain, so order matters: centerCrop()
    // followed by dontTransform() leaves no crop, while dontTransform() followed by centerCrop()
    // keeps it.
    public GlideRequest<TranscodeType> dontTransform() {
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).dontTransform();
        return this;
    }

    public GlideRequest<TranscodeType> downsample(DownsampleStrategy strategy) {
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).downsample(strategy);
        return this;
    }

    public GlideRequest<TranscodeType> encodeFormat(Bitmap.CompressFormat format) {
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).encodeFormat(format);
        return this;
    }

    public GlideRequest<TranscodeType> encodeQuality(int quality) {
        // The int reaches the options unchanged; no range check on the quality value happens in
        // this method.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).encodeQuality(quality);
        return this;
    }

    public GlideRequest<TranscodeType> error(int resourceId) {
        // Sets an error image by resource id inside requestOptions, unlike error(RequestBuilder)
        // below, which supplies a whole second request.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).error(resourceId);
        return this;
    }

    public GlideRequest<TranscodeType> error(Drawable drawable) {
        // Drawable form of the error image, stored in requestOptions through the same
        // copy-or-reuse step.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).error(drawable);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> error(RequestBuilder<TranscodeType> errorBuilder) {
        return (GlideRequest<TranscodeType>) super.error(errorBuilder);
    }

    public GlideRequest<TranscodeType> fallback(int resourceId) {
        // The fallback image is stored in requestOptions alongside placeholder and error, by
        // resource id here and by Drawable in the next overload.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).fallback(resourceId);
        return this;
    }

    public GlideRequest<TranscodeType> fallback(Drawable drawable) {
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).fallback(drawable);
        return this;
    }

    public GlideRequest<TranscodeType> fitCenter() {
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).fitCenter();
        return this;
    }

    public GlideRequest<TranscodeType> format(DecodeFormat format) {
        // The decode format is passed to the options as given.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).format(format);
        return this;
    }

    public GlideRequest<TranscodeType> frame(long frameTimeMicros) {
        // The long frame time is forwarded unchanged to the options object.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).frame(frameTimeMicros);
        return this;
    }

    @Override
    protected GlideRequest<File> getDownloadOnlyRequest() {
        // Creates a File-producing request from this one via the copying constructor, then applies
        // the superclass's DOWNLOAD_ONLY_OPTIONS; apply on that object already returns
        // GlideRequest<File>, so no cast is needed.
        return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @Override
    public GlideRequest<TranscodeType> listener(RequestListener<TranscodeType> listener) {
        return (GlideRequest<TranscodeType>) super.listener(listener);
    }

    @Override
    public GlideRequest<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequest<TranscodeType>) super.load(bitmap);
    }

    @Override
    public GlideRequest<TranscodeType> load(Drawable drawable) {
        return (GlideRequest<TranscodeType>) super.load(drawable);
    }

    @Override
    public GlideRequest<TranscodeType> load(Uri uri) {
        return (GlideRequest<TranscodeType>) super.load(uri);
    }

    @Override
    public GlideRequest<TranscodeType> load(File file) {
        return (GlideRequest<TranscodeType>) super.load(file);
    }

    @Override
    public GlideRequest<TranscodeType> load(Integer resourceId) {
        return (GlideRequest<TranscodeType>) super.load(resourceId);
    }

    @Override
    public GlideRequest<TranscodeType> load(Object model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    @Override
    public GlideRequest<TranscodeType> load(String string) {
        return (GlideRequest<TranscodeType>) super.load(string);
    }

    @Override
    @Deprecated
    public GlideRequest<TranscodeType> load(URL url) {
        return (GlideRequest<TranscodeType>) super.load(url);
    }

    @Override
    public GlideRequest<TranscodeType> load(byte[] model) {
        return (GlideRequest<TranscodeType>) super.load(model);
    }

    public GlideRequest<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        // The flag goes into requestOptions; with true the request is limited to cached data.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).onlyRetrieveFromCache(onlyRetrieveFromCache);
        return this;
    }

    public GlideRequest<TranscodeType> optionalCenterCrop() {
        // The optional variants apply the transformation only to resource types it is registered
        // for instead of failing on the others; they go through the same copy-or-reuse step.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).optionalCenterCrop();
        return this;
    }

    public GlideRequest<TranscodeType> optionalCenterInside() {
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).optionalCenterInside();
        return this;
    }

    public GlideRequest<TranscodeType> optionalCircleCrop() {
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).optionalCircleCrop();
        return this;
    }

    public GlideRequest<TranscodeType> optionalFitCenter() {
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).optionalFitCenter();
        return this;
    }

    public GlideRequest<TranscodeType> optionalTransform(Transformation<Bitmap> transformation) {
        // Bitmap-only form; the class-taking overload below covers other resource types.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).optionalTransform(transformation);
        return this;
    }

    public <T> GlideRequest<TranscodeType> optionalTransform(
            Class<T> resourceClass,
            Transformation<T> transformation) {
        // T ties resourceClass to transformation, so a Bitmap transformation cannot be paired with
        // another resource class at compile time.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).optionalTransform(resourceClass, transformation);
        return this;
    }

    public GlideRequest<TranscodeType> override(int size) {
        // One size is used for both sides, so override(200) asks for a 200 by 200 target.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).override(size);
        return this;
    }

    public GlideRequest<TranscodeType> override(int width, int height) {
        // Width and height are passed to the options separately, so override(400, 300) asks for a
        // 400 by 300 target.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).override(width, height);
        return this;
    }

    public GlideRequest<TranscodeType> placeholder(int resourceId) {
        // Sets the image shown while the load runs, stored in requestOptions by resource id here
        // and by Drawable in the next overload.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).placeholder(resourceId);
        return this;
    }

    public GlideRequest<TranscodeType> placeholder(Drawable drawable) {
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).placeholder(drawable);
        return this;
    }

    public GlideRequest<TranscodeType> priority(Priority priority) {
        // The priority is recorded in requestOptions, like every other setter of this shape.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).priority(priority);
        return this;
    }

    public <T> GlideRequest<TranscodeType> set(
            Option<T> option,
            T value) {
        // T ties the option to its value, so an Option<Integer> cannot be given a String value at
        // compile time.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).set(option, value);
        return this;
    }

    public GlideRequest<TranscodeType> signature(Key signature) {
        // The key is stored in requestOptions; changing it gives the same model a distinct cache
        // identity.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).signature(signature);
        return this;
    }

    public GlideRequest<TranscodeType> sizeMultiplier(
            float sizeMultiplier) {
        // Scales the requested size; with 0.5f a 400 by 300 target asks for 200 by 150.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).sizeMultiplier(sizeMultiplier);
        return this;
    }

    public GlideRequest<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        // With true the memory cache is bypassed for this request; the flag lives in
        // requestOptions.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).skipMemoryCache(skipMemoryCache);
        return this;
    }

    public GlideRequest<TranscodeType> theme(Resources.Theme theme) {
        // The theme is handed to the options object for use with resources.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).theme(theme);
        return this;
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @Override
    public GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType> thumbnailRequest) {
        // Uses the given builder as the thumbnail request; the cast back relies on the superclass
        // returning this builder.
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
    }

    // @SafeVarargs is only allowed on methods that cannot be overridden, which is why this
    // override is final; the array is handed to the superclass unchanged.
    @SafeVarargs
    @Override
    public final GlideRequest<TranscodeType> thumbnail(RequestBuilder<TranscodeType>... thumbnailRequests) {
        return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    public GlideRequest<TranscodeType> timeout(int timeout) {
        // The int timeout is forwarded as given; its unit and range are left to the options
        // object.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).timeout(timeout);
        return this;
    }

    public GlideRequest<TranscodeType> transform(Transformation<Bitmap> transformation) {
        // Bitmap-only form; the class-taking overload below applies a transformation to another
        // resource type.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).transform(transformation);
        return this;
    }

    public <T> GlideRequest<TranscodeType> transform(
            Class<T> resourceClass,
            Transformation<T> transformation) {
        // T ties resourceClass to transformation, as in the class-taking optionalTransform above.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).transform(resourceClass, transformation);
        return this;
    }

    public GlideRequest<TranscodeType> transforms(Transformation<Bitmap>... transformations) {
        // Takes a generic varargs array, one source of the unchecked warnings suppressed on the
        // class; the array is passed on as is.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new com.app.lib.http.imageloader.glide.GlideOptions().apply(super.requestOptions)).transforms(transformations);
        return this;
    }

    // The wildcard ? super TranscodeType lets transition options written for a supertype of the
    // result type be reused on this request.
    @Override
    public GlideRequest<TranscodeType> transition(
            TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequest<TranscodeType>) super.transition(transitionOptions);
    }

    public GlideRequest<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        // Names GlideOptions by its simple name, which resolves to the same class in this package,
        // so this setter behaves like the others.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new GlideOptions().apply(super.requestOptions)).useAnimationPool(useAnimationPool);
        return this;
    }

    public GlideRequest<TranscodeType> useUnlimitedSourceGeneratorsPool(
            boolean flag) {
        // Same copy-or-reuse step as useAnimationPool; the flag is forwarded unchanged.
        super.requestOptions = (getMutableOptions() instanceof com.app.lib.http.imageloader.glide.GlideOptions
                ? (com.app.lib.http.imageloader.glide.GlideOptions) getMutableOptions()
                : new GlideOptions().apply(super.requestOptions)).useUnlimitedSourceGeneratorsPool(flag);
        return this;
    }

}
