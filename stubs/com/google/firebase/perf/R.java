package com.google.firebase.perf;

/**
 * Stand-in for the R class of Firebase Performance (not served): the view ids ViewBindingLambda
 * reads through it, with the app's values.
 */
public final class R {
    private R() {
    }

    public static final class id {
        private id() {
        }

        public static final int message = ai.content.generator.writer.assistant.R.id.message;
        public static final int spacer = ai.content.generator.writer.assistant.R.id.spacer;
        public static final int view_tree_lifecycle_owner = ai.content.generator.writer.assistant.R.id.view_tree_lifecycle_owner;
    }
}
