package notifications

/** The user endpoints, under the name the delete-account provider takes them by (deleteUserAccount). */
typealias NotificationApi = app.user.api.UserApi
