/*
 * CommunicationManager plays several unrelated roles through four untyped fields: each constructor
 * decides what the fields hold, and each method casts them to the type it expects. A method called
 * on an instance built by a non-matching constructor therefore fails at its casts. In the registry
 * role, classes are registered by name, and getCommunication creates and caches their instances.
 * checkCommunicationStatus uses the context to check each name once, fires one callback per
 * instance and saves the processed names in shared preferences. The scope role chains parents
 * through lookup, assign and declare, while activate and cleanupReference keep a keyed map of
 * references.
 */
@file:Suppress("UNCHECKED_CAST")

package com.jallaren.library.communication

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Handler
import androidx.collection.ArrayMap
import app.ui.ActionRunnable
import com.bumptech.glide.load.engine.c
import com.bumptech.glide.load.engine.c0_2
import com.bumptech.glide.load.engine.r_2
import com.bumptech.glide.load.engine.w_2
import com.bumptech.glide.load.engine.x_2
import com.google.android.gms.internal.measurement.d_2
import com.google.android.gms.internal.measurement.f
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.t
import functions.FunctionType
import io.grpc.internal.u4_2
import io.grpc.internal.z2_2
import java.lang.ref.ReferenceQueue
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.e
import kotlinx.coroutines.h_2
import log.LogUtils

/**
 * AdSdk is the same type as BaseCommunication, used as the value type of the registry maps.
 */
typealias AdSdk = BaseCommunication

// The four fields hold different kinds of values depending on the constructor that was used.
class CommunicationManager {

    companion object {
        /**
         * Volatile so the double-checked locking in getInstance never hands out a reference before
         * another thread sees it published.
         */
        @JvmField
        @Volatile
        var instance: CommunicationManager? = null

        /**
         * Preference file and key under which the names already handled by
         * checkCommunicationStatus are persisted.
         */
        private const val COMMUNICATION_SHARED_PREFERENCE_NAME = "Communication"
        private const val COMMUNICATION_SHARED_PREFERENCE_KEY_FINISHED_COMMUNICATION_TYPES = "FINISHED_COMMUNICATION_TYPES"

        /**
         * The first null check skips the lock once created; the second, inside the lock, stops two
         * racing threads from each building an instance.
         */
        @JvmStatic
        fun getInstance(): CommunicationManager {
            if (instance == null) {
                synchronized(CommunicationManager::class.java) {
                    if (instance == null) {
                        // Type 0 falls into the else branch, so the singleton is a registry whose
                        // context stays null until assigned.
                        instance = CommunicationManager(0)
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Holds registry instances by name, a parent scope, an executor or a channel, depending on the
     * constructor.
     */
    @JvmField
    var instanceMap: Any? = null

    /**
     * Holds registered classes by name, the evaluator t, or the map of active references.
     */
    @JvmField
    var classMap: Any? = null

    /**
     * Holds a Handler, a scope's values by name, or a ReferenceQueue.
     */
    @JvmField
    var handler: Any? = null

    /**
     * Holds an Android Context, a scope's map of names that cannot be reassigned, or the r_2 that
     * cleanupReference reports to.
     */
    @JvmField
    var context: Any? = null

    /**
     * Stores the arguments as given with no checks, so the caller decides which role the instance
     * takes.
     */
    constructor(o: Any?, o1: Any?, o2: Any?, o3: Any?) {
        instanceMap = o
        classMap = o1
        handler = o2
        context = o3
    }

    /**
     * Builds a scope with fresh value and protected-name maps, a link to its parent and the
     * evaluator it shares.
     */
    constructor(parent: CommunicationManager?, evaluator: t?) {
        handler = HashMap<String?, n_2?>()
        context = HashMap<String?, Any?>()
        instanceMap = parent
        classMap = evaluator
    }

    constructor(type: Int) {
        when (type) {
            1 -> {
                // ActionRunnable receives this instance, so it is started only after classMap and
                // handler are set.
                val executor: Executor = Executors.newSingleThreadExecutor(com.bumptech.glide.load.engine.b_2())
                classMap = HashMap<Any?, Any?>()
                handler = ReferenceQueue<Any?>()
                instanceMap = executor
                executor.execute(ActionRunnable(this, 5))
            }
            4 -> {
                // Type 4 stores z2_2.c and three separate results of u4_2.a().
                val channelz = z2_2.c
                classMap = u4_2.a()
                handler = u4_2.a()
                context = u4_2.a()
                instanceMap = channelz
            }
            else -> {
                // Handler() binds to the calling thread's Looper, so the default branch must run
                // on a thread that has one.
                instanceMap = ArrayMap<String?, AdSdk?>()
                classMap = ArrayMap<String?, Class<*>?>()
                handler = Handler()
            }
        }
    }

    /**
     * Throws ClassCastException if either function argument is not a FunctionReferenceImpl.
     */
    constructor(channel: e?, first: FunctionType?, second: FunctionType?, scope: h_2?) {
        instanceMap = channel
        classMap = first as FunctionReferenceImpl?
        handler = second as FunctionReferenceImpl?
        context = scope
    }

    /**
     * Leaves all four fields null.
     */
    constructor()

    @Synchronized
    fun activate(key: w_2?, resource: x_2?) {
        val reference = c(key, resource, handler as ReferenceQueue<Any?>)
        // When a key is reactivated, the displaced entry has its c field nulled and is cleared, so
        // only the newest entry stays live.
        val previous = (classMap as HashMap<Any?, Any?>).put(key, reference) as c?
        if (previous != null) {
            previous.c = null
            previous.clear()
        }
    }

    /**
     * Shares the monitor with activate; the map entry is removed even when the method then returns
     * early because b is false or c is null.
     */
    fun cleanupReference(reference: c) {
        val resource: c0_2 = synchronized(this) {
            (classMap as HashMap<Any?, Any?>).remove(reference.a)
            if (!reference.b) {
                return
            }
            reference.c ?: return
        }
        // Runs after the lock is released, so r_2.f is never called while this monitor is held.
        val engineResource = x_2(resource, true, false, reference.a, context as r_2)
        (context as r_2).f(reference.a, engineResource)
    }

    /**
     * Returns the cached instance, or else instantiates the registered class; an unknown key or a
     * failed instantiation gives null.
     */
    fun getCommunication(key: String?): AdSdk? {
        val instances = instanceMap as ArrayMap<String?, AdSdk?>
        var adSdk = instances[key]
        if (adSdk == null) {
            val clazz = (classMap as ArrayMap<String?, Class<*>?>)[key]
            clazz?.run {
                try {
                    // Needs a no-arg constructor; a failure here or in the cast is caught, nothing
                    // is cached, and a later call tries again.
                    adSdk = clazz.newInstance() as AdSdk
                } catch (e: Exception) {
                    return@run
                }
                try {
                    // If caching fails, the new instance is still returned, but a fresh one is
                    // made on the next call.
                    instances.put(key, adSdk)
                } catch (e: Exception) {
                }
            }
        }

        return adSdk
    }

    fun checkCommunicationStatus() {
        val context = this.context as Context

        val sp = context.getSharedPreferences(com.jallaren.library.communication.CommunicationManager.Companion.COMMUNICATION_SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
        // The set returned by getStringSet must not be modified, so work on a copy.
        val finishedCommunicationTypes = HashSet<String?>(sp.getStringSet(com.jallaren.library.communication.CommunicationManager.Companion.COMMUNICATION_SHARED_PREFERENCE_KEY_FINISHED_COMMUNICATION_TYPES, HashSet()).orEmpty())

        // Iterates over registered class names, not over cached instances.
        val allType = (classMap as ArrayMap<String?, Class<*>?>).keys

        for (name in allType) {
            // Names persisted on earlier runs are skipped, so each name's callback fires at most
            // once until the preferences are cleared.
            if (!finishedCommunicationTypes.contains(name)) {

                // getCommunication caches what it creates, so the lookup below normally returns
                // this same object.
                val adSdk = getCommunication(name)
                if (adSdk != null) {
                    val registered = (instanceMap as ArrayMap<String?, AdSdk?>)[name]
                    // 0: no communication needed, 1: communication needed, 2: a target app is stopped or disabled
                    var status: Int
                    if (registered == null) {
                        LogUtils.e("CommunicationManager->checkCommunicationStatus(): \u6ca1\u6709\u53d6\u5230\u5bf9\u5e94\u7684\u901a\u4fe1\u7c7b\uff0c\u4e0d\u9700\u8981\u901a\u4fe1")
                        status = 0
                    } else {
                        // Entries are pairs of package name and minimum version code.
                        val communicationPackages = registered.getCommunicationPackages()
                        if (communicationPackages != null && communicationPackages.isNotEmpty()) {
                            status = 0
                            // Reads pairs: for ["a.b","10","c.d","3"] it checks a.b at version 10
                            // or higher, then c.d at 3 or higher.
                            for (index in communicationPackages.indices step 2) {
                                val packageName = communicationPackages[index]
                                val minVersionCode: Int = Integer.valueOf(communicationPackages[index + 1])
                                // The app's own package never counts.
                                if (packageName != context.packageName) {
                                    try {
                                        // Missing or too-old packages leave status unchanged, so
                                        // if no package qualifies the result stays 0.
                                        if (context.packageManager.getApplicationInfo(packageName, 0) == null) {
                                            continue
                                        }
                                        val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                                        if (packageInfo.versionCode < minVersionCode) {
                                            continue
                                        }
                                        val applicationInfo = packageInfo.applicationInfo!!
                                        // A stopped or disabled package ends the scan with 2,
                                        // overriding any 1 found earlier.
                                        if ((applicationInfo.flags and ApplicationInfo.FLAG_STOPPED) != 0 || !applicationInfo.enabled) {
                                            LogUtils.e("CommunicationManager->checkCommunicationStatus(): \u5df2\u5b89\u88c5\uff1a"
                                                    + packageName + " \u7248\u672c\u53f7\u662f\uff1a" + packageInfo.versionCode
                                                    + "\u5904\u4e8e\u505c\u6b62\u6216\u5173\u95ed\u72b6\u6001\uff0c\u65e0\u6cd5\u901a\u4fe1\uff0c\u9ed8\u8ba4\u5176\u5df2\u5f00\u542f\u5f00\u5173")
                                            status = 2
                                            break
                                        }
                                        // The scan goes on after a usable package, so A usable
                                        // then B stopped gives 2, while A too old then B usable
                                        // gives 1.
                                        status = 1
                                    } catch (e: PackageManager.NameNotFoundException) {
                                        continue
                                    }
                                }
                            }
                        } else {
                            LogUtils.e("CommunicationManager->checkCommunicationStatus(): \u6ca1\u6709\u9700\u8981\u901a\u4fe1\u7684\u5305\u540d\u548c\u7248\u672c\u4fe1\u606f\uff0c\u4e0d\u9700\u8981\u901a\u4fe1")
                            status = 0
                        }
                    }
                    // Exactly one of the three callbacks runs per instance.
                    when (status) {
                        0 -> adSdk.onNotNeedCommunication()
                        1 -> adSdk.onNeedCommunication()
                        2 -> adSdk.onCanNotCommunication()
                    }
                }
                // The name is recorded even when no instance could be made, so it is not retried
                // on later runs.
                finishedCommunicationTypes.add(name)
            }
        }

        // apply() writes the copied set in the background without blocking.
        val editor = sp.edit()
        editor.putStringSet(com.jallaren.library.communication.CommunicationManager.Companion.COMMUNICATION_SHARED_PREFERENCE_KEY_FINISHED_COMMUNICATION_TYPES, finishedCommunicationTypes)
        editor.apply()
    }

    /**
     * Hands this scope and the value to the shared evaluator.
     */
    fun evaluate(value: n_2?): n_2? {
        return (classMap as t).c(this, value)
    }

    /**
     * Evaluates the statements in order and stops at the first result of type f; an empty list
     * returns n_2.M8.
     */
    fun evaluateAll(statements: d_2): n_2? {
        var result: n_2? = n_2.M8
        val iterator = statements.e()
        while (iterator.hasNext()) {
            val statement = statements.g(iterator.next() as Int?)
            result = (classMap as t).c(this, statement)
            if (result is f) {
                break
            }
        }
        return result
    }

    /**
     * The child shares the evaluator but stores its own values, and lookups fall back to this
     * scope.
     */
    fun createChildScope(): CommunicationManager {
        return CommunicationManager(this, classMap as t?)
    }

    /**
     * Checks only value maps along the parent chain; the protected-name map plays no part.
     */
    fun isDefined(name: String?): Boolean {
        if ((handler as HashMap<String?, n_2?>).containsKey(name)) {
            return true
        }
        val parent = instanceMap as CommunicationManager?
        if (parent != null) {
            return parent.isDefined(name)
        }
        return false
    }

    /**
     * An existing name is updated in the nearest scope that defines it; a name that no scope
     * defines is created here.
     */
    fun assign(name: String?, value: n_2?) {
        val values = handler as HashMap<String?, n_2?>
        if (!values.containsKey(name)) {
            val parent = instanceMap as CommunicationManager?
            if (parent != null && parent.isDefined(name)) {
                parent.assign(name, value)
                return
            }
        }
        // Names in this map cannot be reassigned.
        if ((context as HashMap<String?, Any?>).containsKey(name)) {
            return
        }
        // A null value removes the local name, so a later lookup falls through to the parents.
        if (value == null) {
            values.remove(name)
            return
        }
        values[name] = value
    }

    /**
     * Always writes locally, shadowing any parent's value of the same name; protected names are
     * silently ignored.
     */
    fun declare(name: String?, value: n_2?) {
        if ((context as HashMap<String?, Any?>).containsKey(name)) {
            return
        }
        val values = handler as HashMap<String?, n_2?>
        if (value == null) {
            values.remove(name)
            return
        }
        values[name] = value
    }

    /**
     * Returns the value from the nearest scope that has the name.
     */
    fun lookup(name: String?): n_2? {
        val values = handler as HashMap<String?, n_2?>
        if (values.containsKey(name)) {
            return values[name]
        }
        // The root scope throws IllegalArgumentException with a message of the name followed by "
        // is not defined".
        val parent = instanceMap as CommunicationManager?
            ?: throw IllegalArgumentException(android.support.v4.media.StringHelpers.withSuffix(name, " is not defined"))
        return parent.lookup(name)
    }
}
