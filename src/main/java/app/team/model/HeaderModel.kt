package app.team.model

/**
 * The header variable of the "more" row binding (ProgressOverlayBinding); the binding never keeps
 * a value of it.
 */
class HeaderModel
