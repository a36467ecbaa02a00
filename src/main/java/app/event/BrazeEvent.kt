/*
 * Models one outgoing analytics event: a type, a JSON data payload, a timestamp in seconds, a
 * unique id, and optional user and session ids that are set after construction. forJsonPut writes
 * these as name, data and time, plus user_id and session_id when present. deserializeEvent reads
 * that same shape back and takes the unique id as a separate argument, because the JSON never
 * carries it. Equality and hashing depend only on the unique id. Each factory method that returns
 * an Event runs through create, which logs any Exception and returns null, so callers must handle
 * a null event.
 */
package app.event

import com.braze.enums.inappmessage.InAppMessageFailureType
import com.braze.models.inappmessage.MessageButton
import com.braze.models.outgoing.BrazeProperties
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.DateTimeUtils
import com.braze.support.JsonUtils
import java.io.PrintWriter
import java.io.StringWriter
import java.math.BigDecimal
import java.util.UUID
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import text.StringUtils as StringUtils2

/**
 * Can be subclassed, but getEventType and the user and session setters are final, so a subclass
 * cannot change how those values are stored.
 */
open class BrazeEvent : Event {
    /**
     * Never UNKNOWN, because the primary constructor rejects that value.
     */
    private val type: ComplexityErrorCallback
    private val data: JSONObject
    private val timestampSeconds: Double
    private val uniqueIdentifier: String
    /**
     * These are not primary constructor parameters and are filled only through setUserId and
     * setSessionId.
     */
    private var userIdValue by ObservableProperty<String?>()
    private var sessionIdValue by ObservableProperty<SessionId?>()

    // A string value that identifies this event; used for equality
    override val uniqueId: String
        get() = uniqueIdentifier

    // The UNIX timestamp in seconds that the event occurred
    open val timestamp: Double
        get() = timestampSeconds

    /**
     * With the defaults, data is an empty object, the timestamp is the current time with
     * sub-second precision, and the id is a fresh random UUID. Two events built from identical
     * arguments are therefore unequal unless they share an explicit uniqueIdentifier.
     */
    constructor(
        type: ComplexityErrorCallback,
        data: JSONObject = JSONObject(),
        timestampSeconds: Double = DateTimeUtils.nowInSecondsPrecise(),
        uniqueIdentifier: String = UUID.randomUUID().toString()
    ) {
        // Inside a factory method, this IllegalArgumentException is caught by create, and the
        // caller receives null instead of an event.
        if (type == ComplexityErrorCallback.UNKNOWN) {
            throw IllegalArgumentException("Event type cannot be unknown.")
        }
        this.type = type
        this.data = data
        this.timestampSeconds = timestampSeconds
        this.uniqueIdentifier = uniqueIdentifier
    }

    /**
     * Used by deserializeEvent, which has the session id only as a string. A null string stays a
     * null SessionId, and any other string is handed to SessionId.parse.
     */
    constructor(
        type: ComplexityErrorCallback,
        data: JSONObject,
        timestampSeconds: Double,
        uniqueIdentifier: String,
        userId: String?,
        sessionId: String?
    ) : this(type, data, timestampSeconds, uniqueIdentifier) {
        setUserId(userId)
        setSessionId(if (sessionId == null) null else SessionId.parse(sessionId))
    }

    final override fun getEventType() = type

    override fun getEventData() = data

    /**
     * The id of the user the event should be recorded against
     */
    fun getUserId() = userIdValue

    /**
     * Sets the id of the user the event should be recorded against.
     */
    final override fun setUserId(userId: String?) {
        userIdValue = userId
    }

    final override fun getSessionId(): SessionId? = sessionIdValue

    /**
     * Sets the outgoing event's session_id.
     */
    final override fun setSessionId(sessionId: SessionId?) {
        sessionIdValue = sessionId
    }

    /**
     * toString delegates here, so logging or string interpolation of an event yields the
     * formatter's output rather than the JSON form.
     */
    final override fun getLogString() = EventLogFormatter.format(this)

    /**
     * Whether this is an internal error event whose data marks it as a no-op.
     */
    override fun isNopError(): Boolean {
        // True only when both hold: the type is INTERNAL_ERROR and the data has "nop" set to true.
        // A missing "nop" key falls back to false.
        return type == ComplexityErrorCallback.INTERNAL_ERROR && getEventData().optBoolean("nop", false)
    }

    /**
     * Builds a new object on each call, but the "data" entry is the event's own data object, not a
     * copy. If a put throws JSONException, the error is logged and the object is returned with
     * only the fields written before the failure.
     */
    override fun forJsonPut(): JSONObject {
        val json = JSONObject()
        try {
            json.put("name", type.forJsonPut())
            json.put("data", getEventData())
            json.put("time", timestamp)
            // An empty user id is omitted just like null, so an event with userId "" comes back
            // from deserializeEvent with no user id at all.
            if (!getUserId().isNullOrEmpty()) {
                json.put("user_id", getUserId())
            }
            val sessionId = getSessionId()
            if (sessionId != null) {
                json.put("session_id", sessionId.forJsonPut())
            }
        } catch (e: JSONException) {
            brazelog(BrazeLogger.Priority.E, e) { "Failed to build JSON for event" }
        }

        return json
    }

    override fun toString() = getLogString()

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a plain
     * BrazeEvent, even when both have the same uniqueId.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BrazeEvent
        return uniqueId == other.uniqueId
    }

    override fun hashCode() = uniqueId.hashCode()

    companion object EventFactory {

        // If "name", "data" or "time" is missing or has the wrong type, the getter throws, and
        // create turns that into null. The absent keys user_id and session_id become null through
        // getOptionalString.
        fun deserializeEvent(serializedEvent: String, uniqueIdentifier: String): Event? {
            return create {
                val jsonObject = JSONObject(serializedEvent)
                val type = ComplexityErrorCallback.fromString(jsonObject.getString("name"))
                val data = jsonObject.getJSONObject("data")
                val timestamp = jsonObject.getDouble("time")
                val userId = JsonUtils.getOptionalString(jsonObject, "user_id")
                val sessionId = JsonUtils.getOptionalString(jsonObject, "session_id")
                BrazeEvent(type, data, timestamp, uniqueIdentifier, userId, sessionId)
            }
        }

        fun purchase(
            productId: String,
            currencyCode: String,
            price: BigDecimal,
            quantity: Int,
            properties: BrazeProperties?
        ): Event? = create {
            CreateFreeTrialAttributes.Purchase(
                properties = properties,
                productId = productId,
                currencyCode = currencyCode,
                price = price,
                quantity = quantity
            )
        }

        fun pageViewed(name: String): Event? = create {
            CreateFreeTrialAttributes.PageViewed(name)
        }

        fun customEvent(eventName: String, properties: BrazeProperties?): Event? = create {
            CreateFreeTrialAttributes.CustomEvent(eventName, properties)
        }

        fun pageClick(campaignId: String, pageId: String): Event? = create {
            CreateFreeTrialAttributes.PageClick(campaignId, pageId)
        }

        // Recorded as a page view whose name is "feed_displayed".
        fun feedDisplayed(): Event? = pageViewed("feed_displayed")

        fun inAppMessageImpression(triggerId: String): Event? = create {
            CreateFreeTrialAttributes.InAppMessageImpression(triggerId = triggerId)
        }

        fun inAppMessageControlImpression(triggerId: String): Event? = create {
            CreateFreeTrialAttributes.InAppMessageControlImpression(triggerId = triggerId)
        }

        fun customEventWithType(id: String, eventType: String): Event? = create {
            CreateFreeTrialAttributes.CustomEventWithType(id, eventType)
        }

        fun buttonClick(triggerId: String, buttonId: String): Event? = create {
            CreateFreeTrialAttributes.ButtonClick(triggerId, buttonId)
        }

        fun messageButtonClick(triggerId: String, messageButton: MessageButton): Event? = create {
            CreateFreeTrialAttributes.MessageButtonClick(triggerId, messageButton)
        }

        fun inAppMessageClick(triggerId: String): Event? = create {
            CreateFreeTrialAttributes.InAppMessageClick(triggerId = triggerId)
        }

        fun customAttributeIncrement(customUserAttributeKey: String, incrementValue: Int): Event? = create {
            CreateFreeTrialAttributes.CustomAttributeIncrement(customUserAttributeKey, incrementValue)
        }

        // Adds a single value to a custom attribute array. The event type and the "key"/"value"
        // payload are built inline.
        fun customAttribute(key: String, value: String): Event? = create {
            BrazeEvent(ComplexityErrorCallback.ADD_TO_CUSTOM_ATTRIBUTE_ARRAY, JSONObject().put("key", key).put("value", value))
        }

        fun customAttributeRemoval(key: String?): Event? = create {
            CreateFreeTrialAttributes.CustomAttributeRemoval(key)
        }

        fun customAttributeString(key: String, value: String): Event? = create {
            CreateFreeTrialAttributes.CustomAttributeString(key, value)
        }

        // A null array is written as JSONObject.NULL rather than null, because org.json's put with
        // a null value removes the key. This way the "value" key stays present and explicitly
        // null.
        fun customAttributeArray(key: String, value: Array<String>?) = create {
            val data = JSONObject()
            data.put("key", key)
            when (value) {
                null -> data.put("value", JSONObject.NULL)
                else -> data.put("value", JsonUtils.constructJsonArray(value))
            }
            BrazeEvent(ComplexityErrorCallback.SET_CUSTOM_ATTRIBUTE_ARRAY, data)
        }

        fun locationEvent(location: PlacementLocation): Event? = create {
            CreateFreeTrialAttributes.LocationEvent(location)
        }

        fun locationRecorded(key: String, latitude: Double, longitude: Double): Event? = create {
            CreateFreeTrialAttributes.LocationRecorded(key, latitude, longitude)
        }

        fun contentCardsImpression(cardId: String): Event? = create {
            // Content card events carry an "ids" array holding exactly one card id, for example
            // {"ids":["c1"]} for cardId "c1".
            BrazeEvent(ComplexityErrorCallback.CONTENT_CARDS_IMPRESSION, JSONObject().apply {
                put("ids", JSONArray().apply { put(cardId) })
            })
        }

        fun contentCardsDismiss(cardId: String): Event? = create {
            BrazeEvent(ComplexityErrorCallback.CONTENT_CARDS_DISMISS, JSONObject().apply {
                put("ids", JSONArray().apply { put(cardId) })
            })
        }

        fun cardClickEvent(cardId: String): Event? = create {
            CreateFreeTrialAttributes.CardClickEvent(cardId)
        }

        fun cardImpressionEvent(cardId: String): Event? = create {
            CreateFreeTrialAttributes.CardImpressionEvent(cardId)
        }

        fun errorEvent(
            throwable: Throwable,
            sessionId: SessionId?,
            shouldPersist: Boolean
        ): Event? = create {
            CreateFreeTrialAttributes.ErrorEvent(
                throwable = throwable,
                sessionId = sessionId,
                shouldPersist = shouldPersist
            )
        }

        // Despite its name, this records a CONTENT_CARDS_CONTROL_IMPRESSION event.
        fun cardEvent(cardId: String): Event? {
            return create {
                BrazeEvent(ComplexityErrorCallback.CONTENT_CARDS_CONTROL_IMPRESSION, JSONObject().apply {
                    put("ids", JSONArray().apply { put(cardId) })
                })
            }
        }

        fun cardClick(cardId: String): Event? {
            return create {
                BrazeEvent(ComplexityErrorCallback.CONTENT_CARDS_CLICK, JSONObject().apply {
                    put("ids", JSONArray().apply { put(cardId) })
                })
            }
        }

        // The payload uses the short keys "a" for the alias and "l" for the label.
        fun userAlias(alias: String, label: String): Event? {
            return create {
                BrazeEvent(
                    ComplexityErrorCallback.USER_ALIAS, JSONObject()
                        .put("a", alias)
                        .put("l", label)
                )
            }
        }

        // The status is stored in the form returned by subscriptionGroupStatus.forJsonPut(), next
        // to "group_id".
        fun subscriptionGroupUpdate(subscriptionGroupId: String, subscriptionGroupStatus: SubscriptionGroupStatus): Event? {
            return create {
                BrazeEvent(
                    ComplexityErrorCallback.SUBSCRIPTION_GROUP_UPDATE, JSONObject()
                        .put("group_id", subscriptionGroupId)
                        .put("status", subscriptionGroupStatus.forJsonPut())
                )
            }
        }

        // Prints the full stack trace, including causes, into an in-memory writer. The resulting
        // text is then passed to truncate with a limit of 5_000.
        fun stackTraceToString(throwable: Throwable): String {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            throwable.printStackTrace(pw)
            val stackTrace = sw.toString()
            return StringUtils2.truncate(5_000, stackTrace)
        }

        // Each argument is optional and is left out when null, or when empty for the two strings.
        // For example, triggerId "t1" with the other arguments null gives {"trigger_ids":["t1"]}.
        // A non-null failure type adds "error_code".
        fun eventJson(
            triggerId: String? = null,
            buttonId: String? = null,
            inAppMessageFailureType: InAppMessageFailureType? = null
        ): JSONObject {
            val eventJson = JSONObject()

            // The single trigger id is wrapped in an array under "trigger_ids".
            if (!triggerId.isNullOrEmpty()) {
                eventJson.put("trigger_ids", JSONArray().put(triggerId))
            }
            if (!buttonId.isNullOrEmpty()) {
                eventJson.put("bid", buttonId)
            }
            inAppMessageFailureType?.let {
                eventJson.put("error_code", it.forJsonPut())
            }
            return eventJson
        }

        fun failureEvent(triggerId: String, inAppMessageFailureType: InAppMessageFailureType): Event? = create {
            CreateFreeTrialAttributes.FailureEvent(triggerId, inAppMessageFailureType)
        }

        // The event starts with empty data, and the session id is then attached through the
        // setter, because the primary constructor does not take one.
        fun sessionStart(sessionId: SessionId) = create {
            BrazeEvent(ComplexityErrorCallback.SESSION_START)
                .apply { setSessionId(sessionId) }
        }

        fun sessionDuration(sessionDurationSeconds: Long): Event? = create {
            CreateFreeTrialAttributes.SessionDuration(sessionDurationSeconds)
        }

        // Runs the builder and logs instead of throwing when the event cannot be created
        private fun create(block: () -> Event): Event? {
            // Only Exception is caught, so an Error thrown while building an event still
            // propagates to the caller.
            return try { block.invoke() } catch (e: Exception) {
                brazelog(BrazeLogger.Priority.E, e) { "Failed to create event" }
                null
            }
        }
    }
}
