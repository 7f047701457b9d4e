/*
 * Defines a GraphQL query for a popup advertisement, sent with no variables, together with the
 * immutable value classes its response is mapped into. The query object hands the Apollo runtime
 * its minified document, name and identifier. parse passes the response stream to
 * SimpleOperationResponseParser, which maps it through the Data.Mapper returned by
 * responseFieldMapper(). Each Mapper reads fields in the order of its class's $responseFields
 * array and passes nested objects to the child class's Mapper, so Data holds a Popup_advertisement
 * that may carry an AdImageData and an AdVideoData. marshaller() writes an object back out using
 * the same arrays, and toString and hashCode are computed once per instance and then cached.
 */
package tb.omtut.tokenuser;

import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
import com.apollographql.apollo.api.Query;
import com.apollographql.apollo.api.Response;
import com.apollographql.apollo.api.ResponseField;
import com.apollographql.apollo.api.ResponseFieldMapper;
import com.apollographql.apollo.api.ResponseFieldMarshaller;
import com.apollographql.apollo.api.ResponseReader;
import com.apollographql.apollo.api.ResponseWriter;
import com.apollographql.apollo.api.internal.SimpleOperationResponseParser;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;

import okio.BufferedSource;

public final class Popup_advertisementQuery implements Query<Popup_advertisementQuery.Data, Popup_advertisementQuery.Data, Operation.Variables> {
  /**
   * Returned unchanged by operationId(); nothing in this class derives it from QUERY_DOCUMENT, so
   * editing the document text does not update this value.
   */
  public static final String OPERATION_ID = "24be7a86d91264aa8e6abe2a38643aec88a470d0adbb66f7638b6140d9299f85";

  /**
   * Minified once, at class load. __typename is requested on every object because each Mapper
   * reads it first and each constructor requires it to be non-null.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query popup_advertisement {\n"
        + "  popup_advertisement {\n"
        + "    __typename\n"
        + "    id\n"
        + "    adImageData {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title\n"
        + "      url\n"
        + "      image\n"
        + "    }\n"
        + "    adVideoData {\n"
        + "      __typename\n"
        + "      id\n"
        + "      title\n"
        + "      vimeo_id\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * A single shared instance returned by name(); its string matches the operation name declared in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "popup_advertisement";
    }
  };

  /**
   * Only the constructor assigns this field, and it sets it to Operation.EMPTY_VARIABLES because
   * the query declares no variables.
   */
  private final Operation.Variables variables;

  public Popup_advertisementQuery() {
    this.variables = Operation.EMPTY_VARIABLES;
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public Popup_advertisementQuery.Data wrapData(Popup_advertisementQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Popup_advertisementQuery.Data> responseFieldMapper() {
    // Each call creates a fresh Data.Mapper, which builds its child mappers in field initialisers,
    // so each call yields a complete mapper tree.
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Popup_advertisementQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The parser receives this operation so it can reach responseFieldMapper() and map the
    // response data object.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<Popup_advertisementQuery.Data> parse(BufferedSource source) throws
      IOException {
    // Uses ScalarTypeAdapters.DEFAULT because every field in this query is a string, an int or an
    // object; none needs a custom scalar adapter.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Has nothing to set because the query takes no variables, so build() gives the same result as
   * the public constructor.
   */
  public static final class Builder {
    Builder() {
    }

    public Popup_advertisementQuery build() {
      return new Popup_advertisementQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * Describes the one top-level field. The optional flag is true, so a null popup_advertisement
     * in the response is accepted, and Data then holds null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("popup_advertisement", "popup_advertisement", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final Popup_advertisement popup_advertisement;

    /**
     * Caches the result of toString. It is volatile so that a string built on one thread is
     * visible to other threads.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * The separate flag is needed because 0 is a valid computed hash, so $hashCode alone cannot
     * show whether the hash has been computed yet.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Popup_advertisement popup_advertisement) {
      this.popup_advertisement = popup_advertisement;
    }

    public Popup_advertisement popup_advertisement() {
      return this.popup_advertisement;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // When the child is null, a null marshaller is written rather than calling marshaller()
          // on null.
          writer.writeObject($responseFields[0], popup_advertisement != null ? popup_advertisement.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      // Two threads can race here and both build the string. Because all the fields are final,
      // both get equal text, so the race only repeats work.
      if ($toString == null) {
        $toString = "Data{"
          + "popup_advertisement=" + popup_advertisement
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data) {
        Data that = (Data) o;
        // The comparison is null-safe, so two Data objects whose popup_advertisement is null
        // compare equal.
        return ((this.popup_advertisement == null) ? (that.popup_advertisement == null) : this.popup_advertisement.equals(that.popup_advertisement));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Starts at 1, multiplies by 1000003, then XORs in the field's hash. With a null field the
      // result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (popup_advertisement == null) ? 0 : popup_advertisement.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused on each call to map.
       */
      final Popup_advertisement.Mapper popup_advertisementFieldMapper = new Popup_advertisement.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The anonymous ObjectReader sends the nested object's reader to the shared child mapper,
        // which builds the Popup_advertisement.
        final Popup_advertisement popup_advertisement = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Popup_advertisement>() {
          @Override
          public Popup_advertisement read(ResponseReader reader) {
            return popup_advertisementFieldMapper.map(reader);
          }
        });
        return new Data(popup_advertisement);
      }
    }
  }

  public static class Popup_advertisement {
    /**
     * Both marshaller and Mapper index this array by position: 0 is __typename, 1 is id, 2 is
     * adImageData and 3 is adVideoData. Adding a field in the middle means shifting every later
     * index. Only __typename is non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("adImageData", "adImageData", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("adVideoData", "adVideoData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Boxed as Integer because id is optional at this level and may be null, unlike the required
     * primitive id in AdImageData and AdVideoData.
     */
    final Integer id;

    final AdImageData adImageData;

    final AdVideoData adVideoData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Popup_advertisement(String __typename, Integer id,
        AdImageData adImageData, AdVideoData adVideoData) {
      // Utils.checkNotNull throws with this message when __typename is null, matching its
      // non-optional ResponseField. The other three fields accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.adImageData = adImageData;
      this.adVideoData = adVideoData;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    public AdImageData adImageData() {
      return this.adImageData;
    }

    public AdVideoData adVideoData() {
      return this.adVideoData;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The boxed id is passed through as it is, so a null id is written as null.
          writer.writeInt($responseFields[1], id);
          // Each nested object that is absent is written as null, without calling its marshaller.
          writer.writeObject($responseFields[2], adImageData != null ? adImageData.marshaller() : null);
          writer.writeObject($responseFields[3], adVideoData != null ? adVideoData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Popup_advertisement{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "adImageData=" + adImageData + ", "
          + "adVideoData=" + adVideoData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Popup_advertisement) {
        Popup_advertisement that = (Popup_advertisement) o;
        // __typename is compared directly because the constructor forbids null. The three nullable
        // fields use null-safe comparisons.
        return this.__typename.equals(that.__typename)
         && ((this.id == null) ? (that.id == null) : this.id.equals(that.id))
         && ((this.adImageData == null) ? (that.adImageData == null) : this.adImageData.equals(that.adImageData))
         && ((this.adVideoData == null) ? (that.adVideoData == null) : this.adVideoData.equals(that.adVideoData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes in the fields one by one in declaration order, each step multiplying by 1000003
        // and then XORing the field's hash, with 0 for null. Changing the order changes the
        // resulting values.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (adImageData == null) ? 0 : adImageData.hashCode();
        h *= 1000003;
        h ^= (adVideoData == null) ? 0 : adVideoData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Popup_advertisement> {
      /**
       * One child mapper each for the image and video objects, both created with this Mapper and
       * reused across calls.
       */
      final AdImageData.Mapper adImageDataFieldMapper = new AdImageData.Mapper();

      final AdVideoData.Mapper adVideoDataFieldMapper = new AdVideoData.Mapper();

      @Override
      public Popup_advertisement map(ResponseReader reader) {
        // Each field is read by its descriptor. The reads follow the $responseFields order, and
        // every value is collected before the constructor runs its null check.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final AdImageData adImageData = reader.readObject($responseFields[2], new ResponseReader.ObjectReader<AdImageData>() {
          @Override
          public AdImageData read(ResponseReader reader) {
            return adImageDataFieldMapper.map(reader);
          }
        });
        final AdVideoData adVideoData = reader.readObject($responseFields[3], new ResponseReader.ObjectReader<AdVideoData>() {
          @Override
          public AdVideoData read(ResponseReader reader) {
            return adVideoDataFieldMapper.map(reader);
          }
        });
        return new Popup_advertisement(__typename, id, adImageData, adVideoData);
      }
    }
  }

  public static class AdImageData {
    /**
     * Only url is optional. That is why id is a primitive int and why __typename, title and image
     * are null-checked in the constructor.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("url", "url", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive int because the field is required, so it can never hold null.
     */
    final int id;

    final String title;

    final String url;

    final String image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AdImageData(String __typename, int id, String title,
        String url, String image) {
      // Rejects a null __typename, title or image with a message that names the field. Only url
      // may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = Utils.checkNotNull(title, "title == null");
      this.url = url;
      this.image = Utils.checkNotNull(image, "image == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String url() {
      return this.url;
    }

    public String image() {
      return this.image;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // The primitive id is boxed for writeInt and is never null here.
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], url);
          writer.writeString($responseFields[4], image);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdImageData{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "url=" + url + ", "
          + "image=" + image
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdImageData) {
        AdImageData that = (AdImageData) o;
        // id is compared with ==, and the required strings are compared with equals directly. Only
        // url needs a null-safe check.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.title.equals(that.title)
         && ((this.url == null) ? (that.url == null) : this.url.equals(that.url))
         && this.image.equals(that.image);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // XORs in the int directly, which gives the same contribution as Integer.hashCode.
        h ^= id;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        // A null url contributes 0 to the hash.
        h ^= (url == null) ? 0 : url.hashCode();
        h *= 1000003;
        h ^= image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AdImageData> {
      @Override
      public AdImageData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns an Integer, and assigning it to int unboxes it. A null id therefore
        // throws NullPointerException on this line, before the constructor is reached.
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        // url is optional, so a null read here is kept.
        final String url = reader.readString($responseFields[3]);
        final String image = reader.readString($responseFields[4]);
        return new AdImageData(__typename, id, title, url, image);
      }
    }
  }

  public static class AdVideoData {
    /**
     * All four fields are required, so the constructor null-checks every string and id is a
     * primitive int.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("vimeo_id", "vimeo_id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String title;

    final String vimeo_id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public AdVideoData(String __typename, int id, String title,
        String vimeo_id) {
      // Each required string is checked in turn, so the first null one found stops construction.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = Utils.checkNotNull(title, "title == null");
      this.vimeo_id = Utils.checkNotNull(vimeo_id, "vimeo_id == null");
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String title() {
      return this.title;
    }

    public String vimeo_id() {
      return this.vimeo_id;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], vimeo_id);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "AdVideoData{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "vimeo_id=" + vimeo_id
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof AdVideoData) {
        AdVideoData that = (AdVideoData) o;
        // Every field is required, so no null-safe branches are needed.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && this.title.equals(that.title)
         && this.vimeo_id.equals(that.vimeo_id);
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        // vimeo_id is the last field mixed into the hash, following declaration order.
        h ^= vimeo_id.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<AdVideoData> {
      @Override
      public AdVideoData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // Unboxing, as in AdImageData, so a null id fails here with NullPointerException.
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String vimeo_id = reader.readString($responseFields[3]);
        return new AdVideoData(__typename, id, title, vimeo_id);
      }
    }
  }
}
