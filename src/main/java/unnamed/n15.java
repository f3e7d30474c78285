package unnamed;

import ai.content.generator.writer.assistant.models.GenieUser;

/** SyncedUserRepository's user state under the names R8 gave it: e is the state, h sets it. */
public final class n15 {
    public static final n15 e = new n15();

    private n15() {
    }

    public void h(GenieUser user) {
        SyncedUserRepository.INSTANCE.getUserState().setValue(user);
    }
}
