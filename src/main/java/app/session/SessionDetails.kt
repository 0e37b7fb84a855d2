package app.session

/**
 * Class that holds the details of the current session.
 *
 * @param sessionId the ID identifying this session.
 */
data class SessionDetails(@JvmField val sessionId: String)
