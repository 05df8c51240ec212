package app.response;

/** A project's config as the config server answers it. */
public class ResponseData {
}
