package unnamed

class ViewModelEventHandler(
    private val owner: EventViewModel,
    private val event: ViewModelEvent
) {



    suspend fun handle() {
        when (event) {
            is StateEvent<*> -> {
                // A read happens only when no usable value exists. Idle always reads. An error
                // re-reads only when it is the same instance this event carries.
                when (val value = owner.state.value) {
                    is DataState -> {
                        // A value is already available, nothing to read
                    }

                    is ReadErrorState -> {
                        // Only read again if the failure is the one this event was sent for
                        if (value === event.state) {
                            owner.awaitState()
                        }
                    }

                    IdleState -> owner.awaitState()

                    is FinalState -> error("Can't read in final state.")

                    else -> {}
                }
            }


            is ActionEvent<*> -> owner.handleAction(event)

        }
    }

}
