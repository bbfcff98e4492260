/*
 * Lazily creates one shared ContextHolder under a lock on an instance that is created statically,
 * so every caller gets the same holder.
 */
package app.cache;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

/**
 * 全局唯一的ContextHolder，首次获取时创建
 */
public class ContextHolderSingleton {
    public static ContextHolderSingleton instance;

    static {
        instance = new ContextHolderSingleton();
    }

    public ContextHolder holder = null;

    public ContextHolderSingleton() {

    }

    public static @RecentlyNonNull ContextHolder getContextHolder(@RecentlyNonNull Context pcontext){
        // Only the first call decides the stored Context, preferring the application context;
        // later calls ignore their argument and return the existing holder.
        synchronized (instance){
            //优先使用ApplicationContext
            if(instance.holder==null)
                instance.holder = new ContextHolder((pcontext.getApplicationContext()!=null)?pcontext.getApplicationContext():pcontext);
            return instance.holder;
        }
    }
}
