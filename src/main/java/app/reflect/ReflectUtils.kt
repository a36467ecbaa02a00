/*
 * Reflection helpers that return null instead of throwing. Each call first asks CrashGuard whether
 * ReflectUtils is marked as crashing and returns null if so. Expected reflection exceptions are
 * swallowed silently, and any other Throwable is passed to CrashGuard.handleThrowable before null
 * is returned.
 */
package app.reflect

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import app.crash.CrashGuard

internal object ReflectUtils {
    private const val DEFAULT_FLAG = 0

    fun findClass(className: String): Class<*>? {
        // An unknown class name gives null without being reported to CrashGuard.
        return if (CrashGuard.isObjectCrashing(ReflectUtils::class.java)) null else try {
            Class.forName(className)
        } catch (ex: ClassNotFoundException) {
            null
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(ReflectUtils::class.java, throwable)
            null
        }
    }

    fun getDeclaredMethodSafely(target: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        return if (CrashGuard.isObjectCrashing(ReflectUtils::class.java)) null else try {
            var method: Method? = null
            try {
                // getDeclaredMethod finds methods of any visibility declared on target itself, but
                // not inherited ones.
                method = target.getDeclaredMethod(methodName, *parameterTypes)
            } catch (ex: NoSuchMethodException) {
            }
            method
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(ReflectUtils::class.java, throwable)
            null
        }
    }

    fun getPublicMethodSafely(target: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        return if (CrashGuard.isObjectCrashing(ReflectUtils::class.java)) null else try {
            var method: Method? = null
            try {
                // getMethod finds only public methods, including inherited ones.
                method = target.getMethod(methodName, *parameterTypes)
            } catch (ex: NoSuchMethodException) {
            }
            method
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(ReflectUtils::class.java, throwable)
            null
        }
    }

    fun invokeMethodSafely(targetClass: Class<*>, targetObject: Any?, method: Method, vararg arguments: Any?): Any? {
        if (CrashGuard.isObjectCrashing(ReflectUtils::class.java)) {
            return null
        }
        return try {
            var result: Any? = null
            try {
                // A non-null target is cast to targetClass, so a mismatched object throws
                // ClassCastException and is reported by the outer catch; a null target serves
                // static methods. Access and invocation errors also give null, the same as a void
                // method's result.
                result = method.invoke(if (targetObject != null) targetClass.cast(targetObject) else targetObject, *arguments)
            } catch (ex: IllegalAccessException) {
            } catch (ex: InvocationTargetException) {
            }
            result
        } catch (throwable: Throwable) {
            CrashGuard.handleThrowable(ReflectUtils::class.java, throwable)
            null
        }
    }
}
