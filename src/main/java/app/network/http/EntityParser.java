package app.network.http;

import org.apache.http.HttpEntity;

/**
 * The Entity parser.
 */
public interface EntityParser {

    /**
     * Transform {@link HttpEntity} to other type.
     *
     * @param entity {@link HttpEntity}.
     * @return Object
     */
    Object parse(HttpEntity entity);
}
