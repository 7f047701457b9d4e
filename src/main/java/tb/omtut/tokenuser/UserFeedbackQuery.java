/*
 * Describes one GraphQL query that fetches the feedback entries for a user id, each entry with an
 * optional nested user record. A caller creates UserFeedbackQuery with an int user id, and
 * Variables exposes that id both as a value map and through a marshaller that writes it as the Int
 * variable userId. The runtime parses the response through Data.Mapper, which reads the
 * user_feedbacks list item by item with User_feedback.Mapper; that mapper in turn reads each
 * nested userData with UserData.Mapper. Each value type is immutable and caches its string form
 * and hash on first use.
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

/**
 * Query whose data type and wrapped data type are both Data, so wrapData returns its argument
 * unchanged.
 */
public final class UserFeedbackQuery implements Query<UserFeedbackQuery.Data, UserFeedbackQuery.Data, UserFeedbackQuery.Variables> {
  /**
   * Identifier for this operation, returned unchanged by operationId().
   */
  public static final String OPERATION_ID = "f49997b254ebfdb934f7a718e011a3ccd4ce8b936982d417171d8601b10f8d7b";

  /**
   * Minified once at class load. The variable $userId and the selected fields must line up with
   * Variables and with the $responseFields arrays below, because values are matched by those
   * names.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query userFeedback($userId:Int!) {\n"
        + "  user_feedbacks(user_id:$userId) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    description\n"
        + "    reply\n"
        + "    posted_on\n"
        + "    rating\n"
        + "    userData {\n"
        + "      __typename\n"
        + "      firstname\n"
        + "      image\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * Name reported by name(); it equals the operation name inside QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "userFeedback";
    }
  };

  private final UserFeedbackQuery.Variables variables;

  /**
   * userId is a primitive, so no null check is needed; any int, including 0 or negative values, is
   * accepted as it is.
   */
  public UserFeedbackQuery(int userId) {
    variables = new UserFeedbackQuery.Variables(userId);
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
  public UserFeedbackQuery.Data wrapData(UserFeedbackQuery.Data data) {
    return data;
  }

  @Override
  public UserFeedbackQuery.Variables variables() {
    return variables;
  }

  /**
   * Returns a new mapper on each call; its nested User_feedback.Mapper is shared by every list
   * item that one map call reads.
   */
  @Override
  public ResponseFieldMapper<UserFeedbackQuery.Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * Parses a JSON response body using this query's mapper and the given scalar adapters.
   */
  @Override
  public Response<UserFeedbackQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Convenience overload that parses with ScalarTypeAdapters.DEFAULT.
   */
  @Override
  public Response<UserFeedbackQuery.Data> parse(BufferedSource source) throws
      IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * Collects the single argument; build() can be called any number of times.
   */
  public static final class Builder {
    /**
     * Defaults to 0 when userId(int) is never called, and build() does not check for that case, so
     * such a query asks for user 0.
     */
    private int userId;

    Builder() {
    }

    public Builder userId(int userId) {
      this.userId = userId;
      return this;
    }

    public UserFeedbackQuery build() {
      return new UserFeedbackQuery(userId);
    }
  }

  /**
   * Holds the one required argument. Unlike an optional Input argument, userId is always put in
   * the map and always written.
   */
  public static final class Variables extends Operation.Variables {
    private final int userId;

    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(int userId) {
      this.userId = userId;
      // Autoboxed to Integer when stored, so for userId 42, valueMap() yields {userId=42}.
      this.valueMap.put("userId", userId);
    }

    public int userId() {
      return userId;
    }

    @Override
    public Map<String, Object> valueMap() {
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // The key must match $userId in QUERY_DOCUMENT; it is written as a plain Int, not as a
          // custom scalar.
          writer.writeInt("userId", userId);
        }
      };
    }
  }

  /**
   * Top-level response data holding the user_feedbacks list. The list is null when the server
   * returns null for that field, which is declared optional.
   */
  public static class Data implements Operation.Data {
    /**
     * Single list field whose argument user_id is bound to the variable userId; the map links the
     * GraphQL argument name to the differently named variable.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("user_feedbacks", "user_feedbacks", new UnmodifiableMapBuilder<String, Object>(1)
      .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "userId")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * The constructor stores the list reference as given, without copying it.
     */
    final List<User_feedback> user_feedbacks;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<User_feedback> user_feedbacks) {
      this.user_feedbacks = user_feedbacks;
    }

    public List<User_feedback> user_feedbacks() {
      return this.user_feedbacks;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // The ResponseWriter hands the items to this ListWriter; each item is cast back to
          // User_feedback and written through its own marshaller.
          writer.writeList($responseFields[0], user_feedbacks, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // Items are visited in list order, so the written list keeps the order in which it
              // was read. A null element reaches the marshaller() call and throws a
              // NullPointerException.
              for (Object item : items) {
                listItemWriter.writeObject(((User_feedback) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "user_feedbacks=" + user_feedbacks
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
        // Delegates to List.equals, so two Data objects are equal only when their lists hold equal
        // feedback entries in the same order.
        return ((this.user_feedbacks == null) ? (that.user_feedbacks == null) : this.user_feedbacks.equals(that.user_feedbacks));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Uses List.hashCode, which depends on element order; a null list gives 1 * 1000003 XOR 0 =
      // 1000003.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (user_feedbacks == null) ? 0 : user_feedbacks.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    /**
     * Maps the top-level data; the list reader calls the inner ObjectReader once for each list
     * element.
     */
    public static final class Mapper implements ResponseFieldMapper<Data> {
      final User_feedback.Mapper user_feedbackFieldMapper = new User_feedback.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        final List<User_feedback> user_feedbacks = reader.readList($responseFields[0], new ResponseReader.ListReader<User_feedback>() {
          @Override
          public User_feedback read(ResponseReader.ListItemReader listItemReader) {
            // Each list element is read as an object, using a reader positioned on that element,
            // and is passed to the shared User_feedback mapper.
            return listItemReader.readObject(new ResponseReader.ObjectReader<User_feedback>() {
              @Override
              public User_feedback read(ResponseReader reader) {
                return user_feedbackFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(user_feedbacks);
      }
    }
  }

  /**
   * One feedback entry. __typename and id are required; every other field, including the nested
   * userData, may be null.
   */
  public static class User_feedback {
    /**
     * The marshaller and the mapper address these fields by index 0 to 6 in this order. userData
     * is an object field with no arguments and is read through UserData.Mapper.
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

    final Integer rating;

    /**
     * Null when the entry has no userData object in the response.
     */
    final UserData userData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User_feedback(String __typename, int id, String description,
        String reply, String posted_on, Integer rating,
        UserData userData) {
      // Only __typename is checked, because it is the only required reference field; id is a
      // primitive.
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
          writer.writeInt($responseFields[5], rating);
          // A null userData is written as a null object instead of calling its marshaller.
          writer.writeObject($responseFields[6], userData != null ? userData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User_feedback{"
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
      if (o instanceof User_feedback) {
        User_feedback that = (User_feedback) o;
        // Compares field by field; userData equality recurses into UserData.equals.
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
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        // id is XORed in as its raw int; the userData contribution comes from UserData.hashCode,
        // which is cached inside that object.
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
     * Builds one User_feedback per call; its nested UserData mapper is created together with this
     * mapper and reused for every entry in the list.
     */
    public static final class Mapper implements ResponseFieldMapper<User_feedback> {
      final UserData.Mapper userDataFieldMapper = new UserData.Mapper();

      @Override
      public User_feedback map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        // readInt returns a boxed Integer that is unboxed here, so a null id in the response
        // throws a NullPointerException.
        final int id = reader.readInt($responseFields[1]);
        final String description = reader.readString($responseFields[2]);
        final String reply = reader.readString($responseFields[3]);
        final String posted_on = reader.readString($responseFields[4]);
        // Kept boxed, so an absent rating stays null instead of becoming 0.
        final Integer rating = reader.readInt($responseFields[5]);
        // The ObjectReader runs only when userData holds an object; a null userData comes back as
        // null.
        final UserData userData = reader.readObject($responseFields[6], new ResponseReader.ObjectReader<UserData>() {
          @Override
          public UserData read(ResponseReader reader) {
            return userDataFieldMapper.map(reader);
          }
        });
        return new User_feedback(__typename, id, description, reply, posted_on, rating, userData);
      }
    }
  }

  /**
   * Nested user record of a feedback entry; only __typename is required.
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
      // A null __typename is rejected with a NullPointerException carrying the message "__typename
      // == null".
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
        // __typename needs no null check because the constructor rejects null.
        return this.__typename.equals(that.__typename)
         && ((this.firstname == null) ? (that.firstname == null) : this.firstname.equals(that.firstname))
         && ((this.image == null) ? (that.image == null) : this.image.equals(that.image));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Three rounds of multiplying by 1000003 and then XORing; a null firstname or image
      // contributes 0 to its round.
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
     * Reads the three fields in $responseFields order; a missing __typename surfaces as the
     * constructor's NullPointerException.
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
