package unnamed

/** Marks UiHelpers as the app's Balloon tooltip helper. */
interface BalloonPresenter
