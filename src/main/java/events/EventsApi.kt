package events

/** The backend's events service (made by the rest client; EventsRepository holds it). */
interface EventsApi
