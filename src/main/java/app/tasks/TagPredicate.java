/*
 * Accepts a request only when its tag is the very object stored in tag, compared with ==, so
 * distinct but equal tags do not match.
 */
package app.tasks;

public final class TagPredicate implements ClickListener {
    public Object tag;

    public TagPredicate(Object tag) {
        this.tag = tag;
    }

    @Override
    public boolean apply(Request request) {
        return request.getTag() == this.tag;
    }
}
