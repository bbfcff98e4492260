/*
 * Sets up crash reporting before the rest of the app starts and prepares the image loader.
 * attachBaseContext, which the platform calls before onCreate, builds an ACRA configuration with
 * JSON reports sent by HTTP POST. It then starts the reporter and attaches device and session
 * fields as custom data. onCreate initialises and configures ImageLoader and registers this object
 * for activity lifecycle events, whose handlers do no work. Exceptions raised while setting up
 * reporting are logged and swallowed, so they do not stop the app from starting.
 */
package ir.ralteria.tamukandroidclient.utils;

import helpers.UrlBuilder;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Proxy;
import java.util.Iterator;

import org.acra.ReportField;
import org.acra.data.StringFormat;
import org.acra.sender.HttpSender;

import org.acra.annotation.AcraCore;

import reportconfig.AcraConfigurationBuilder;
import reportconfig.AcraConfigurationException;
import reportconfig.AcraCoreConfigBuilder;
import reportconfig.AcraHttpSenderConfigBuilder;
import reportconfig.NoOpInvocationHandler;
import reportconfig.PluginBuilders;

import app.cache2.TokenPreferences;

import appconfig.BuildConfig;

import reportutil.ClassLoaderHolder;

import callbacks.AcraLogger;

import imaging.ImageLoader;

import imagelisteners.ImageLoadListener;

/**
 * Base application
 */
@AcraCore(buildConfigClass = BuildConfig.class)
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {

    public final String TAG = MyApplication.class.getSimpleName();

    @Override
    public final void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // The builder is tied to this application; its build config class is also set explicitly
        // below, next to the JSON report format.
        AcraCoreConfigBuilder builder = new AcraCoreConfigBuilder(this);

        builder.buildConfigClass = BuildConfig.class;
        StringFormat format = StringFormat.JSON;
        builder.reportFormat = format;

        // look up the http sender plugin builder, or a no-op proxy when it is not registered
        PluginBuilders pluginBuilders = builder.pluginBuilders;
        // Scans the registered plugin builders and stops at the first one that is an
        // AcraHttpSenderConfigBuilder.
        Iterator<AcraConfigurationBuilder> iterator = pluginBuilders.getBuilders().iterator();
        Class<AcraHttpSenderConfigBuilder> builderClass;
        AcraConfigurationBuilder configurationBuilder;
        do {
            if (!iterator.hasNext()) {
                // When no match is registered, a concrete sender builder class is treated as an
                // error. An interface instead gets a proxy backed by a no-op handler, and a
                // warning is logged.
                if (!AcraHttpSenderConfigBuilder.class.isInterface()) {
                    throw new IllegalArgumentException(UrlBuilder.start("Class ").append((Object) AcraHttpSenderConfigBuilder.class.getName())
                            .append(" is not a registered ConfigurationBuilder").toString());
                }
                AcraLogger.log.warn(AcraLogger.LOG_TAG,
                        UrlBuilder.start("Couldn't find ConfigurationBuilder ").append((Object) AcraHttpSenderConfigBuilder.class.getSimpleName())
                                .append(". ALL CALLS TO IT WILL BE IGNORED!").toString());
                NoOpInvocationHandler handler = new NoOpInvocationHandler(0);
                configurationBuilder = (AcraConfigurationBuilder) Proxy.newProxyInstance(ClassLoaderHolder.class.getClassLoader(),
                        new Class[]{AcraHttpSenderConfigBuilder.class}, handler);
                break;
            }
            builderClass = AcraHttpSenderConfigBuilder.class;
            configurationBuilder = iterator.next();
        } while (!builderClass.isAssignableFrom(configurationBuilder.getClass()));

        // The sender is set to POST reports to a fixed endpoint and is switched on.
        AcraHttpSenderConfigBuilder senderBuilder = (AcraHttpSenderConfigBuilder) configurationBuilder;
        senderBuilder.httpMethod = HttpSender.Method.POST;
        senderBuilder.uri = "https://reports.example/api/v1/crashes";
        senderBuilder.enabled = true;

        try {
            AcraLogger instance = AcraLogger.INSTANCE;
            try {
                // A configuration error is logged and reporting stays off, but execution still
                // continues to the custom data below.
                AcraLogger.init(this, builder.build(), true);
            } catch (AcraConfigurationException e) {
                AcraLogger.log.error(AcraLogger.LOG_TAG, "Configuration Error - ACRA not started.", e);
            }
            // Each entry stores the string form of the named ReportField constant under a key of
            // the same name.
            AcraLogger.errorReporter.putCustomData("APP_VERSION_CODE", String.valueOf(ReportField.APP_VERSION_CODE));
            AcraLogger.errorReporter.putCustomData("ANDROID_VERSION", String.valueOf(ReportField.ANDROID_VERSION));
            AcraLogger.errorReporter.putCustomData("PHONE_MODEL", String.valueOf(ReportField.PHONE_MODEL));
            AcraLogger.errorReporter.putCustomData("BRAND", String.valueOf(ReportField.BRAND));
            AcraLogger.errorReporter.putCustomData("USER_APP_START_DATE", String.valueOf(ReportField.USER_APP_START_DATE));
            AcraLogger.errorReporter.putCustomData("USER_CRASH_DATE", String.valueOf(ReportField.USER_CRASH_DATE));
            AcraLogger.errorReporter.putCustomData("AVAILABLE_MEM_SIZE", String.valueOf(ReportField.AVAILABLE_MEM_SIZE));
            AcraLogger.errorReporter.putCustomData("STACK_TRACE", String.valueOf(ReportField.STACK_TRACE));

            AcraLogger.errorReporter.putCustomData("DEVICE_ID", String.valueOf(ReportField.DEVICE_ID));
            AcraLogger.errorReporter.putCustomData("MODE", "RELEASE");
            // Records only whether a business access token is present, as true or false; the token
            // itself is not stored.
            AcraLogger.errorReporter.putCustomData("ACCESS_TOKEN", String.valueOf(!TextUtils.isEmpty(TokenPreferences.getBizAccessToken(base))));

        } catch (Exception e) {
            // Any exception from the reporting setup is printed and ignored, so application
            // startup continues.
            e.printStackTrace();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        //initialize ImageLoader
        ImageLoader.init(getApplicationContext());
        // Decode options with inPurgeable enabled are handed to ImageLoader before it is warmed
        // up.
        BitmapFactory.Options largeOptions = new BitmapFactory.Options();
        largeOptions.inPurgeable = true;
        ImageLoader.configure(largeOptions);
        ImageLoader.warmUp();
        // The registered load listener overrides nothing.
        ImageLoader.addListener(new ImageLoadListener() {
        });

        //monitoring state of activities
        registerActivityLifecycleCallbacks(this);


    }

    /**
     * This and the other lifecycle callbacks below take no action on activities beyond receiving
     * the event.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

    }

    @Override
    public final void onActivityResumed(Activity activity) {

    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.isChangingConfigurations();
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

    }


}
