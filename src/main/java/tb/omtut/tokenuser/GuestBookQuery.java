/*
 * Builds a GraphQL query that fetches one page of guest book entries by limit and page, and maps
 * the JSON reply into immutable value objects. GuestBookQuery holds the query text, its id and its
 * name, plus a Variables object made once in the constructor; Builder is another way to supply the
 * same two ints. When a response arrives, parse hands the source to the Apollo parser, which uses
 * responseFieldMapper. The mappers then walk the tree Data → Guest_book → Data1 list → UserData,
 * each reading its fields in the order of its $responseFields array. Each marshaller writes the
 * same tree back out using the same arrays, so reader, writer and field list must stay aligned by
 * index.
 */
package tb.omtut.tokenuser;

import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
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
import com.apollographql.apollo.api.internal.UnmodifiableMapBuilder;
import com.apollographql.apollo.api.internal.Utils;
import com.apollographql.apollo.internal.QueryDocumentMinifier;
import com.apollographql.apollo.response.ScalarTypeAdapters;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;

public final class GuestBookQuery implements Query<GuestBookQuery.Data, GuestBookQuery.Data, GuestBookQuery.Variables> {
  /**
   * Fixed string returned by operationId(); nothing in this class derives it from QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "3f014c81264427a16f6f7ced183bf99a5f416121ab1c140211486d68c01769cd";

  /**
   * Minified once at class load. Both variables are declared Int!, so every request must carry
   * values for limit and page. Every selection adds __typename, which the mappers below read as a
   * non-null field.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query guestBook($limit:Int!, $page:Int!) {\n"
        + "  guest_book(limit:$limit, page:$page) {\n"
        + "    __typename\n"
        + "    current_page\n"
        + "    data {\n"
        + "      __typename\n"
        + "      id\n"
        + "      description\n"
        + "      reply\n"
        + "      posted_on\n"
        + "      rating\n"
        + "      userData {\n"
        + "        __typename\n"
        + "        firstname\n"
        + "        image\n"
        + "      }\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Single shared instance returned by name(); its value matches the operation name written in
   * QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "guestBook";
    }
  };

  /**
   * Fixed at construction, so one query object always sends the same limit and page; fetching
   * another page needs a new GuestBookQuery.
   */
  private final GuestBookQuery.Variables variables;

  public GuestBookQuery(int limit, int page) {
    variables = new GuestBookQuery.Variables(limit, page);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  /**
   * Data serves as both the raw and the wrapped result type, so no conversion is needed and the
   * parsed object is passed through as is.
   */
  @Override
  public GuestBookQuery.Data wrapData(GuestBookQuery.Data data) {
    return data;
  }

  @Override
  public GuestBookQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is made on each call; the Apollo parser uses it to turn the top-level reply into
   * Data.
   */
  @Override
  public ResponseFieldMapper<GuestBookQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  /**
   * Alternative to the constructor when the caller wants to set limit and page by name.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Delegates to the Apollo parser with this operation, which supplies the field mapper and
   * variables; the scalar adapters matter only for custom scalars, and this document uses only Int
   * and String.
   */
  @Override
  public Response<GuestBookQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that parses with the default scalar adapters.
   */
  @Override
  public Response<GuestBookQuery.Data> parse(BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Unset fields keep the int default 0, so calling build() without limit(...) sends limit 0
   * rather than failing. Both setters return this so calls can be chained.
   */
  public static final class Builder {
    private int limit;

    private int page;

    Builder() {
    }

    public Builder limit(int limit) {
      this.limit = limit;
      return this;
    }

    public Builder page(int page) {
      this.page = page;
      return this;
    }

    public GuestBookQuery build() {
      return new GuestBookQuery(limit, page);
    }
  }

  /**
   * Holds the two query arguments both as typed fields and as a name-to-value map. The constructor
   * fills both views together, and neither changes afterwards.
   */
  public static final class Variables extends Operation.Variables {
    private final int limit;

    private final int page;

    /**
     * LinkedHashMap keeps insertion order, so valueMap() lists limit before page. It is transient,
     * so only the two int fields take part in Java serialization.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    /**
     * Package-private, so callers get Variables only through GuestBookQuery's constructor or
     * Builder. Each value is boxed to Integer when put in the map; for example, limit 10 and page
     * 2 give {limit=10, page=2}.
     */
    Variables(int limit, int page) {
      this.limit = limit;
      this.page = page;
      this.valueMap.put("limit", limit);
      this.valueMap.put("page", page);
    }

    public int limit() {
      return limit;
    }

    public int page() {
      return page;
    }

    /**
     * Read-only view over the internal map, so callers cannot add or remove variables.
     */
    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    /**
     * Writes the same two values as valueMap, in the same order, under the names declared in
     * QUERY_DOCUMENT; renaming a variable means changing both places.
     */
    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          writer.writeInt("limit", limit);
          writer.writeInt("page", page);
        }
      };
    }
  }

  /**
   * Root of the response tree, holding the single guest_book object selected by the query.
   */
  public static class Data implements Operation.Data {
    /**
     * The arguments map ties the limit and page arguments of guest_book to the query variables of
     * the same names. The true flag marks the field as nullable, so guest_book may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("guest_book", "guest_book", new UnmodifiableMapBuilder<String, Object>(2)
      .put("limit", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "limit")
        .build())
      .put("page", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "page")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final Guest_book guest_book;

    /**
     * Cached result of toString(). It is volatile so a value written by one thread is seen by
     * others, and because all fields are final, two racing threads just build the same string.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Separate flag because 0 is a valid hash and cannot serve as the not-yet-computed marker.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(Guest_book guest_book) {
      this.guest_book = guest_book;
    }

    public Guest_book guest_book() {
      return this.guest_book;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null guest_book is written as null instead of calling its marshaller.
          writer.writeObject($responseFields[0], guest_book != null ? guest_book.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "guest_book=" + guest_book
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
        // Null-aware comparison: two Data objects are equal when both hold null or both hold equal
        // Guest_book values.
        return ((this.guest_book == null) ? (that.guest_book == null) : this.guest_book.equals(that.guest_book));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then reused, which holds because every field it reads is final. With
      // guest_book null, the result is 1 * 1000003 ^ 0 = 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (guest_book == null) ? 0 : guest_book.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Turns the reader's view of the root object into Data. One Guest_book.Mapper is created along
     * with this mapper and reused on every call.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final Guest_book.Mapper guest_bookFieldMapper = new Guest_book.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The inner object reader delegates the nested guest_book object to the shared Guest_book
        // mapper.
        final Guest_book guest_book = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<Guest_book>() {
          @Override
          public Guest_book read(ResponseReader reader) {
            return guest_bookFieldMapper.map(reader);
          }
        });
        return new Data(guest_book);
      }
    }
  }

  /**
   * One page of results: its __typename, the page number the server reports and the list of
   * entries.
   */
  public static class Guest_book {
    /**
     * This order is the contract for Mapper.map and marshaller(), which both address fields by
     * index 0, 1 and 2. The false flags mark __typename and current_page as non-nullable, while
     * data may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("current_page", "current_page", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forList("data", "data", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * Held as a primitive because the field list declares it non-nullable.
     */
    final int current_page;

    final List<Data1> data;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Guest_book(String __typename, int current_page, List<Data1> data) {
      // __typename must be present; a null value fails here instead of producing a half-built
      // object.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.current_page = current_page;
      this.data = data;
    }

    public String __typename() {
      return this.__typename;
    }

    public int current_page() {
      return this.current_page;
    }

    public List<Data1> data() {
      return this.data;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], current_page);
          // The list writer walks the items in order and emits each Data1 through its own
          // marshaller.
          writer.writeList($responseFields[2], data, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Data1) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Guest_book{"
          + "__typename=" + __typename + ", "
          + "current_page=" + current_page + ", "
          + "data=" + data
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Guest_book) {
        Guest_book that = (Guest_book) o;
        // __typename needs no null check because the constructor rejects null. List equality
        // compares entries position by position using Data1.equals.
        return this.__typename.equals(that.__typename)
         && this.current_page == that.current_page
         && ((this.data == null) ? (that.data == null) : this.data.equals(that.data));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Each field is mixed in by multiplying by 1000003 and then XOR-ing, and int overflow wraps
      // silently. For example, with __typename hash t, current_page 2 and data null, h = ((1000003
      // ^ t) * 1000003 ^ 2) * 1000003 ^ 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= current_page;
        h *= 1000003;
        h ^= (data == null) ? 0 : data.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * The nested Data1 mapper is shared across all list items and all calls, which works because
     * its map method keeps no state between calls.
     */
    public static final class Mapper implements ResponseFieldMapper<Guest_book> {
      final Data1.Mapper data1FieldMapper = new Data1.Mapper();

      @Override
      public Guest_book map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int current_page = reader.readInt($responseFields[1]);
        // For each list entry, the item reader reads one object and hands it to the shared Data1
        // mapper, giving one Data1 per entry in reply order.
        final List<Data1> data = reader.readList($responseFields[2], new ResponseReader.ListReader<Data1>() {
          @Override
          public Data1 read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Data1>() {
              @Override
              public Data1 read(ResponseReader reader) {
                return data1FieldMapper.map(reader);
              }
            });
          }
        });
        return new Guest_book(__typename, current_page, data);
      }
    }
  }

  /**
   * One guest book entry: a required id, optional text fields, an optional rating and the optional
   * poster data.
   */
  public static class Data1 {
    /**
     * Index order must match map() and marshaller(). Only __typename and id are non-nullable, so
     * every other field may come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("description", "description", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("reply", "reply", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("posted_on", "posted_on", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("rating", "rating", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("userData", "userData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String description;

    final String reply;

    final String posted_on;

    /**
     * Boxed Integer rather than int because rating is nullable, and null must stay distinct from a
     * rating of 0.
     */
    final Integer rating;

    final UserData userData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data1(String __typename, int id, String description,
        String reply, String posted_on, Integer rating,
        UserData userData) {
      // Only __typename is checked. Every other reference field is stored as given, including
      // null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.description = description;
      this.reply = reply;
      this.posted_on = posted_on;
      this.rating = rating;
      this.userData = userData;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public String description() {
      return this.description;
    }

    public String reply() {
      return this.reply;
    }

    public String posted_on() {
      return this.posted_on;
    }

    public Integer rating() {
      return this.rating;
    }

    public UserData userData() {
      return this.userData;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], description);
          writer.writeString($responseFields[3], reply);
          writer.writeString($responseFields[4], posted_on);
          // rating is passed as a boxed Integer, so a null rating is written as null.
          writer.writeInt($responseFields[5], rating);
          writer.writeObject($responseFields[6], userData != null ? userData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data1{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "description=" + description + ", "
          + "reply=" + reply + ", "
          + "posted_on=" + posted_on + ", "
          + "rating=" + rating + ", "
          + "userData=" + userData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Data1) {
        Data1 that = (Data1) o;
        // Non-null fields are compared directly. Each nullable field counts as equal when both
        // sides are null or both hold equal values.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.description == null) ? (that.description == null) : this.description.equals(that.description))
         && ((this.reply == null) ? (that.reply == null) : this.reply.equals(that.reply))
         && ((this.posted_on == null) ? (that.posted_on == null) : this.posted_on.equals(that.posted_on))
         && ((this.rating == null) ? (that.rating == null) : this.rating.equals(that.rating))
         && ((this.userData == null) ? (that.userData == null) : this.userData.equals(that.userData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses the same mixing scheme as Guest_book over all seven fields in declaration order. A
      // null field XORs in 0, so it contributes only through the multiplications.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (description == null) ? 0 : description.hashCode();
        h *= 1000003;
        h ^= (reply == null) ? 0 : reply.hashCode();
        h *= 1000003;
        h ^= (posted_on == null) ? 0 : posted_on.hashCode();
        h *= 1000003;
        h ^= (rating == null) ? 0 : rating.hashCode();
        h *= 1000003;
        h ^= (userData == null) ? 0 : userData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Reads the seven fields by index in $responseFields order, then builds the immutable Data1.
     */
    public static final class Mapper implements ResponseFieldMapper<Data1> {
      final UserData.Mapper userDataFieldMapper = new UserData.Mapper();

      @Override
      public Data1 map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // id is declared non-nullable, so its value is kept as a primitive int.
        final int id = reader.readInt($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final String reply = reader.readString($responseFields[3]);
        final String posted_on = reader.readString($responseFields[4]);
        // Kept boxed so a missing rating stays null instead of becoming 0.
        final Integer rating = reader.readInt($responseFields[5]);
        // The nested poster object goes through the shared UserData mapper.
        final UserData userData = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<UserData>() {
          @Override
          public UserData read(ResponseReader reader) {
            return userDataFieldMapper.map(reader);
          }
        });
        return new Data1(__typename, id, description, reply, posted_on, rating, userData);
      }
    }
  }

  /**
   * Poster details for one entry: __typename plus an optional first name and an optional image
   * string.
   */
  public static class UserData {
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("firstname", "firstname", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("image", "image", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String firstname;

    final String image;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public UserData(String __typename, String firstname,
        String image) {
      // Only __typename is required; firstname and image may be null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.firstname = firstname;
      this.image = image;
    }

    public String __typename() {
      return this.__typename;
    }

    public String firstname() {
      return this.firstname;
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
          writer.writeString($responseFields[1], firstname);
          writer.writeString($responseFields[2], image);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "UserData{"
          + "__typename=" + __typename + ", "
          + "firstname=" + firstname + ", "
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
      if (o instanceof UserData) {
        UserData that = (UserData) o;
        // Null-aware comparison of the two optional strings after the required __typename.
        return this.__typename.equals(that.__typename)
         && ((this.firstname == null) ? (that.firstname == null) : this.firstname.equals(that.firstname))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Example with both optional fields null and __typename hash t: h = ((1000003 ^ t) *
      // 1000003) * 1000003, since each null contributes XOR 0.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (firstname == null) ? 0 : firstname.hashCode();
        h *= 1000003;
        h ^= (image == null) ? 0 : image.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Stateless mapper that reads the three strings in $responseFields order and builds UserData.
     */
    public static final class Mapper implements ResponseFieldMapper<UserData> {
      @Override
      public UserData map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final String firstname = reader.readString($responseFields[1]);
        final String image = reader.readString($responseFields[2]);
        return new UserData(__typename, firstname, image);
      }
    }
  }
}
