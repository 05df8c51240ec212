// Stand-in for the BidMachine SDK's rendering protocol messages (io.bidmachine.protobuf.rendering), which
// no registry serves; the app's merged classes name these enums. Called members only.
package io.bidmachine.protobuf.rendering;

public final class Rendering {
    private Rendering() {}

    public static final class Image {
        public enum ScaleType { SCALE_TYPE_UNSPECIFIED, FIT, FILL, CENTER }
    }

    public static final class Phase {
        public static final class Event {
            public enum EventName { EVENT_NAME_UNSPECIFIED, START, CLICK, COMPLETE, CLOSE }

            public static final class Task {
                public enum TaskName { TASK_NAME_UNSPECIFIED, SHOW, HIDE, PLAY, PAUSE, CLOSE }
            }
        }

        public static final class ViewComponent {
            public enum ViewComponentType { VIEW_COMPONENT_TYPE_UNSPECIFIED, IMAGE, TEXT, VIDEO, BUTTON }
        }
    }
}
