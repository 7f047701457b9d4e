/*
 * Defines one GraphQL query that fetches a user's notifications by an optional integer user ID and
 * turns the JSON reply into immutable value objects. Builder or the constructor wraps the ID in
 * Variables. The Query methods hand out the document text, operation id, name and variables, and
 * parse() feeds the reply through the nested Mappers. Data.Mapper reads the user_notifications
 * list and passes each element to User_notification.Mapper, which passes its notificationData
 * object to NotificationData.Mapper. Each class's $responseFields array is read by position from
 * both its marshaller and its Mapper, so the two must keep the same order.
 */
package tb.omtut.tokenuser;

import com.apollographql.apollo.api.Input;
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
 * The first two type arguments are both Data, so the parsed data and the data handed to callers
 * are the same type, and wrapData returns its argument unchanged.
 */
public final class UserNotificationQuery implements Query<UserNotificationQuery.Data, UserNotificationQuery.Data, UserNotificationQuery.Variables> {
  /**
   * Constant identifier returned by operationId(). Nothing in this class computes it or checks it
   * against QUERY_DOCUMENT.
   */
  public static final String OPERATION_ID = "eb7dfab2b01e4601796fae54b756a5eda863022eb101280f49dd998e9782e476";

  /**
   * Minified once, when the class loads. The fields selected here are exactly those listed in the
   * $responseFields arrays below. A field added here also needs an entry there and in the matching
   * Mapper and marshaller, or its value is never read.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query userNotification($userID:Int) {\n"
        + "  user_notifications(id:$userID) {\n"
        + "    __typename\n"
        + "    id\n"
        + "    status\n"
        + "    date\n"
        + "    notificationData {\n"
        + "      __typename\n"
        + "      title\n"
        + "      arabic_title\n"
        + "      message\n"
        + "      arabic_message\n"
        + "    }\n"
        + "  }\n"
        + "}"
  );

  /**
   * The name reported by name(); it matches the operation name written in QUERY_DOCUMENT.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "userNotification";
    }
  };

  /**
   * Built once in the constructor, and every variables() call returns this same instance.
   */
  private final UserNotificationQuery.Variables variables;

  /**
   * Takes an Input wrapper rather than a raw Integer, so a caller can tell "not sent"
   * (Input.absent()) apart from a given value. The wrapper itself must not be null and is rejected
   * here, before Variables reads its defined flag.
   */
  public UserNotificationQuery(Input<Integer> userID) {
    Utils.checkNotNull(userID, "userID == null");
    variables = new UserNotificationQuery.Variables(userID);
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
  public UserNotificationQuery.Data wrapData(UserNotificationQuery.Data data) {
    return data;
  }

  @Override
  public UserNotificationQuery.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UserNotificationQuery.Data> responseFieldMapper() {
    // Each call creates a fresh Data.Mapper, with its own child mappers.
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
  public Response<UserNotificationQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Delegates to the library parser, passing this operation so the parser can use
    // responseFieldMapper(). scalarTypeAdapters handles custom scalars, but every field in this
    // query is a built-in Int or String.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<UserNotificationQuery.Data> parse(BufferedSource source) throws
      IOException {
    // Convenience overload that uses the default adapters, which is enough because the query has
    // no custom scalar.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    /**
     * Starts absent, so build() without a userID call leaves the variable out of the request
     * entirely.
     */
    private Input<Integer> userID = Input.absent();

    Builder() {
    }

    public Builder userID(Integer userID) {
      // Input.fromNullable marks the value as defined even when it is null, so passing null here
      // sends an explicit null for userID instead of omitting it.
      this.userID = Input.fromNullable(userID);
      return this;
    }

    public Builder userIDInput(Input<Integer> userID) {
      // Lets a caller pass Input.absent() to undo an earlier userID call. A null wrapper is
      // refused here rather than failing later inside Variables.
      this.userID = Utils.checkNotNull(userID, "userID == null");
      return this;
    }

    public UserNotificationQuery build() {
      return new UserNotificationQuery(userID);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<Integer> userID;

    /**
     * Transient, so it is left out of Java serialization. It holds at most the single userID key,
     * put in by the constructor.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> userID) {
      this.userID = userID;
      // Only a defined input gets a key. An absent userID leaves the map empty, while a defined
      // null stores "userID" mapped to null.
      if (userID.defined) {
        this.valueMap.put("userID", userID.value);
      }
    }

    public Input<Integer> userID() {
      return userID;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view over the map filled in the constructor; callers cannot add or remove
      // variables through it.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same defined check as the constructor, so the written JSON and valueMap()
          // agree on whether userID is present.
          if (userID.defined) {
            writer.writeInt("userID", userID.value);
          }
        }
      };
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single root field is user_notifications, an optional list. Its id argument is bound to
     * the query variable userID rather than to a literal, mirroring the argument in
     * QUERY_DOCUMENT.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("user_notifications", "user_notifications", new UnmodifiableMapBuilder<String, Object>(1)
      .put("id", new UnmodifiableMapBuilder<String, Object>(2)
        .put("kind", "Variable")
        .put("variableName", "userID")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null, matching the optional flag on its response field. When present, its elements
     * are User_notification objects built by the Mapper.
     */
    final List<User_notification> user_notifications;

    /**
     * Caches the first toString() result. volatile makes the write visible to other threads, and a
     * race only builds the same string twice.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * Set only after $hashCode is written, so a thread that reads true through this volatile flag
     * also sees the finished hash.
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(List<User_notification> user_notifications) {
      this.user_notifications = user_notifications;
    }

    public List<User_notification> user_notifications() {
      return this.user_notifications;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is cast back to User_notification and written through its own marshaller,
          // so the list must hold only that type.
          writer.writeList($responseFields[0], user_notifications, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((User_notification) item).marshaller());
              }
            }
          });
        }
      };
    }

    @Override
    public String toString() {
      // Builds the text on the first call and reuses it afterwards. The list is stored as passed
      // in, so callers should not change it after construction, or the cached text and hash go
      // stale.
      if ($toString == null) {
        $toString = "Data{"
          + "user_notifications=" + user_notifications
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
        // Null-safe comparison: two Data objects with null lists are equal. Otherwise List.equals
        // compares the lists element by element.
        return ((this.user_notifications == null) ? (that.user_notifications == null) : this.user_notifications.equals(that.user_notifications));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Computed once and then cached. Worked example with a null list: h = 1 * 1000003 = 1000003,
      // and XOR with 0 leaves 1000003, which every later call returns.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= (user_notifications == null) ? 0 : user_notifications.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Each Data.Mapper keeps one child mapper and reuses it for every list element. The child
       * holds no per-item state, so nothing carries over between elements.
       */
      final User_notification.Mapper user_notificationFieldMapper = new User_notification.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList walks the JSON array and calls the ListReader once per element. Each element is
        // read as an object and handed to the shared User_notification mapper.
        final List<User_notification> user_notifications = reader.readList($responseFields[0], new ResponseReader.ListReader<User_notification>() {
          @Override
          public User_notification read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<User_notification>() {
              @Override
              public User_notification read(ResponseReader reader) {
                return user_notificationFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(user_notifications);
      }
    }
  }

  public static class User_notification {
    /**
     * Indexes 0 to 4 are used positionally by marshaller() and Mapper.map(). Only __typename and
     * id pass false for the optional flag; the other three may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("status", "status", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("date", "date", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forObject("notificationData", "notificationData", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    /**
     * A primitive, matching the non-optional id response field. status below is a nullable Integer
     * instead.
     */
    final int id;

    final Integer status;

    final String date;

    final NotificationData notificationData;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User_notification(String __typename, int id, Integer status,
        String date, NotificationData notificationData) {
      // __typename is the only field checked for null. id cannot be null as a primitive, and the
      // other fields accept null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.status = status;
      this.date = date;
      this.notificationData = notificationData;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public Integer status() {
      return this.status;
    }

    public String date() {
      return this.date;
    }

    public NotificationData notificationData() {
      return this.notificationData;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeInt($responseFields[2], status);
          writer.writeString($responseFields[3], date);
          // A null notificationData is written as a null object instead of calling marshaller() on
          // a missing value.
          writer.writeObject($responseFields[4], notificationData != null ? notificationData.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User_notification{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "status=" + status + ", "
          + "date=" + date + ", "
          + "notificationData=" + notificationData
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof User_notification) {
        User_notification that = (User_notification) o;
        // __typename is compared directly because the constructor guarantees it is non-null, and
        // id uses == as a primitive. Every other field uses the null-safe form.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.status == null) ? (that.status == null) : this.status.equals(that.status))
         && ((this.date == null) ? (that.date == null) : this.date.equals(that.date))
         && ((this.notificationData == null) ? (that.notificationData == null) : this.notificationData.equals(that.notificationData));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds in each field in a fixed order: multiply the running value by 1000003, then XOR in
        // the field's hash. A null field contributes 0, id contributes its own int value, and int
        // overflow simply wraps. Because the order matters, the same values in a different order
        // give a different hash.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (status == null) ? 0 : status.hashCode();
        h *= 1000003;
        h ^= (date == null) ? 0 : date.hashCode();
        h *= 1000003;
        h ^= (notificationData == null) ? 0 : notificationData.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<User_notification> {
      /**
       * Reused for every notificationData object this mapper instance reads.
       */
      final NotificationData.Mapper notificationDataFieldMapper = new NotificationData.Mapper();

      @Override
      public User_notification map(ResponseReader reader) {
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final Integer status = reader.readInt($responseFields[2]);
        final String date = reader.readString($responseFields[3]);
        // readObject calls the ObjectReader when a JSON object is present and hands the nested
        // reader to NotificationData.Mapper.
        final NotificationData notificationData = reader.readObject($responseFields[4], new ResponseReader.ObjectReader<NotificationData>() {
          @Override
          public NotificationData read(ResponseReader reader) {
            return notificationDataFieldMapper.map(reader);
          }
        });
        return new User_notification(__typename, id, status, date, notificationData);
      }
    }
  }

  public static class NotificationData {
    /**
     * Only __typename is non-optional; the four text fields may be null. The order here fixes the
     * indexes used by marshaller() and Mapper.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arabic_title", "arabic_title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("message", "message", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arabic_message", "arabic_message", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final String title;

    final String arabic_title;

    final String message;

    final String arabic_message;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public NotificationData(String __typename, String title,
        String arabic_title, String message, String arabic_message) {
      // The only null check. title, message and their arabic_ counterparts are stored as given,
      // null included.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.title = title;
      this.arabic_title = arabic_title;
      this.message = message;
      this.arabic_message = arabic_message;
    }

    public String __typename() {
      return this.__typename;
    }

    public String title() {
      return this.title;
    }

    public String arabic_title() {
      return this.arabic_title;
    }

    public String message() {
      return this.message;
    }

    public String arabic_message() {
      return this.arabic_message;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeString($responseFields[1], title);
          writer.writeString($responseFields[2], arabic_title);
          writer.writeString($responseFields[3], message);
          writer.writeString($responseFields[4], arabic_message);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "NotificationData{"
          + "__typename=" + __typename + ", "
          + "title=" + title + ", "
          + "arabic_title=" + arabic_title + ", "
          + "message=" + message + ", "
          + "arabic_message=" + arabic_message
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof NotificationData) {
        NotificationData that = (NotificationData) o;
        // Same pattern as User_notification: a direct comparison for the checked __typename, and a
        // null-safe one for each optional string.
        return this.__typename.equals(that.__typename)
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.arabic_title == null) ? (that.arabic_title == null) : this.arabic_title.equals(that.arabic_title))
         && ((this.message == null) ? (that.message == null) : this.message.equals(that.message))
         && ((this.arabic_message == null) ? (that.arabic_message == null) : this.arabic_message.equals(that.arabic_message));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // When every optional string is null, each of those four steps is just a multiply by
        // 1000003 followed by an XOR with 0.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (arabic_title == null) ? 0 : arabic_title.hashCode();
        h *= 1000003;
        h ^= (message == null) ? 0 : message.hashCode();
        h *= 1000003;
        h ^= (arabic_message == null) ? 0 : arabic_message.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<NotificationData> {
      @Override
      public NotificationData map(ResponseReader reader) {
        // Fields are read in $responseFields order and passed straight to the constructor, which
        // throws if __typename is null.
        final String __typename = reader.readString($responseFields[0]);
        final String title = reader.readString($responseFields[1]);
        final String arabic_title = reader.readString($responseFields[2]);
        final String message = reader.readString($responseFields[3]);
        final String arabic_message = reader.readString($responseFields[4]);
        return new NotificationData(__typename, title, arabic_title, message, arabic_message);
      }
    }
  }
}
