package app.callbacks3

import app.errors.ApiError
import app.errors.ApiErrorCode

class DatabaseListener(val callback: vs.c_2.a_2<un.c_2>) : un.o_2 {

    override fun d(snackbar: un.c_2) {
        // Nothing is delivered once the callback reports itself finished.
        if (!callback.e()) {
            try {
                callback.b(snackbar)
                callback.a()
            } catch (e: Throwable) {
                // An error the callback refuses is handed to the global handler instead of being
                // dropped.
                if (!callback.c(e)) {
                    et.a_2.b(e)
                }
            }
        }
    }

    override fun a(error: un.d_2) {
        if (!callback.e()) {
            var t: Throwable = error.b()
            // Exact message match; a permission denial becomes an unauthorized ApiError so callers
            // can react as to any auth failure.
            if (t.message == "Firebase Database error: Permission denied") {
                t = ApiError(ApiErrorCode.ERROR_UNAUTHORIZED, errorMessage = "Firebase Database error: Permission denied")
            }
            if (!callback.c(t)) {
                et.a_2.b(t)
            }
        }
    }
}
