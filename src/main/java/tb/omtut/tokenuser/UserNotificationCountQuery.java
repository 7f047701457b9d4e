/*
 * Builds an Apollo GraphQL query that asks the server for the notification count of one user,
 * identified by an optional integer `userID`. The builder or the constructor wraps that id in
 * `Variables`, which expose it both as a value map and through an input marshaller, and only when
 * the `Input` is defined. Apollo sends `QUERY_DOCUMENT` or `OPERATION_ID` with those variables,
 * then parses the JSON reply through `parse`, which calls `responseFieldMapper`. `Data.Mapper`
 * reads the nullable `user_notification_counts` object and hands it to the nested mapper for
 * `__typename` and `count`. Both result classes are immutable, cache `toString` and `hashCode`
 * lazily, and their marshallers write the fields back in declared order.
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
import java.util.Map;

import okio.BufferedSource;

 @SuppressWarnings("all")
public final class UserNotificationCountQuery implements Query<UserNotificationCountQuery.Data, UserNotificationCountQuery.Data, UserNotificationCountQuery.Variables> {
  /**
   * Fixed identifier returned by `operationId()`, so a request can name the operation without
   * sending the full document text.
   */
  public static final String OPERATION_ID = "e9f65963f95cf3f3c0f28e764bad52036bd6751fd17380ff794eecc67e3f699b";

  /**
   * Minified once, at class load. `$userID` is declared as `Int` without `!`, so the server
   * accepts null. The selected fields `__typename` and `count` must match
   * `User_notification_counts.$responseFields`.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query userNotificationCount($userID:Int) {\n"
        + "  user_notification_counts(id:$userID) {\n"
        + "    __typename\n"
        + "    count\n"
        + "  }\n"
        + "}"
  );

  /**
   * Returned by `name()`. It matches the operation name written in `QUERY_DOCUMENT`.
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "userNotificationCount";
    }
  };

  private final UserNotificationCountQuery.Variables variables;

  /**
   * `Input` separates "not sent" from "sent as null". A null `Input` reference itself is rejected
   * here with a `NullPointerException`.
   */
  public UserNotificationCountQuery(Input<Integer> userID) {
    Utils.checkNotNull(userID, "userID == null");
    variables = new UserNotificationCountQuery.Variables(userID);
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
   * Data and wrapped data are the same type here, so no conversion is needed.
   */
  @Override
  public UserNotificationCountQuery.Data wrapData(UserNotificationCountQuery.Data data) {
    return data;
  }

  @Override
  public UserNotificationCountQuery.Variables variables() {
    return variables;
  }

  /**
   * A new mapper is created per call. Each one owns its own child mapper for the nested object.
   */
  @Override
  public ResponseFieldMapper<UserNotificationCountQuery.Data> responseFieldMapper() {
    return new UserNotificationCountQuery.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  /**
   * The shared parser reads the JSON body and builds `Data` through `responseFieldMapper()`.
   */
  @Override
  public Response<UserNotificationCountQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  /**
   * Default adapters are enough because only the built-in `String` and `Int` scalars occur.
   */
  @Override
  public Response<UserNotificationCountQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static class Data implements Operation.Data {
    /**
     * One field, whose argument map records that argument `id` is bound to the variable `userID`
     * rather than to a literal. The `true` flag marks the object as optional, so null is a valid
     * result.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forObject("user_notification_counts", "user_notification_counts", new UnmodifiableMapBuilder<String, Object>(1)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userID")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * Null when the server returns null for this field.
     */
    final UserNotificationCountQuery.User_notification_counts user_notification_counts;

    /**
     * Built on first `toString` call. If two threads race, both compute the same string, which is
     * harmless because all fields are final.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    /**
     * A separate flag is needed because a computed hash of 0 could not otherwise be told apart
     * from "not yet computed".
     */
    private transient volatile boolean $hashCodeMemoized;

    public Data(UserNotificationCountQuery.User_notification_counts user_notification_counts) {
      this.user_notification_counts = user_notification_counts;
    }

    public UserNotificationCountQuery.User_notification_counts user_notification_counts() {
      return this.user_notification_counts;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // A null child is written as null rather than skipped, which keeps the marshalled shape
          // identical to the parsed one.
          writer.writeObject($responseFields[0], user_notification_counts != null ? user_notification_counts.marshaller() : null);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Data{"
          + "user_notification_counts=" + user_notification_counts
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserNotificationCountQuery.Data) {
        UserNotificationCountQuery.Data that = (UserNotificationCountQuery.Data) o;
        // Null-safe comparison: two `Data` objects that both lack the nested object are equal.
        return ((this.user_notification_counts == null) ? (that.user_notification_counts == null) : this.user_notification_counts.equals(that.user_notification_counts));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Example: with a null child, `h` becomes 1 × 1000003 = 1000003, then XOR 0 leaves
        // 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (user_notification_counts == null) ? 0 : user_notification_counts.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserNotificationCountQuery.Data> {
      final UserNotificationCountQuery.User_notification_counts.Mapper user_notification_countsFieldMapper = new UserNotificationCountQuery.User_notification_counts.Mapper();

      @Override
      public UserNotificationCountQuery.Data map(ResponseReader reader) {
        // The reader yields null for a null JSON field. Otherwise the callback delegates to the
        // child mapper built once per `Mapper`.
        final UserNotificationCountQuery.User_notification_counts user_notification_counts = reader.readObject($responseFields[0], new ResponseReader.ObjectReader<UserNotificationCountQuery.User_notification_counts>() {
          @Override
          public UserNotificationCountQuery.User_notification_counts read(ResponseReader reader) {
            return user_notification_countsFieldMapper.map(reader);
          }
        });
        return new UserNotificationCountQuery.Data(user_notification_counts);
      }
    }
  }

  public static class User_notification_counts {
    /**
     * `__typename` is required (`optional` is false), while `count` is optional and may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("count", "count", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer count;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public User_notification_counts(String __typename, Integer count) {
      // A reply without `__typename` fails here with a `NullPointerException`, because the mapper
      // passes whatever the reader returned.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.count = count;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer count() {
      return this.count;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          // A null `count` is written as null, mirroring the nullable read.
          writer.writeInt($responseFields[1], count);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "User_notification_counts{"
          + "__typename=" + __typename + ", "
          + "count=" + count
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UserNotificationCountQuery.User_notification_counts) {
        UserNotificationCountQuery.User_notification_counts that = (UserNotificationCountQuery.User_notification_counts) o;
        // `__typename` needs no null check because the constructor guarantees it is non-null.
        return this.__typename.equals(that.__typename)
         && ((this.count == null) ? (that.count == null) : this.count.equals(that.count));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Mixes both fields: `(1 × 1000003 ^ typenameHash) × 1000003`, then XOR the count's hash,
        // or 0 when `count` is null.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (count == null) ? 0 : count.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UserNotificationCountQuery.User_notification_counts> {
      @Override
      public UserNotificationCountQuery.User_notification_counts map(ResponseReader reader) {
        // Reads by index into `$responseFields`, so the array order and these indices must stay
        // aligned.
        final String __typename = reader.readString($responseFields[0]);
        final Integer count = reader.readInt($responseFields[1]);
        return new UserNotificationCountQuery.User_notification_counts(__typename, count);
      }
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<Integer> userID;

    /**
     * Insertion-ordered and holds at most one entry, `userID`. Marked `transient`, so it is not
     * serialized with the object.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> userID) {
      this.userID = userID;
      // An undefined `Input` leaves the key out entirely. A defined `Input` with a null value
      // stores `userID` mapped to null, which sends an explicit null.
      if (userID.defined) {
        this.valueMap.put("userID", userID.value);
      }
    }

    public Input<Integer> userID() {
      return userID;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Read-only view, so callers cannot change the variables a query was built with.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Same rule as the value map: the variable is written only when defined, and may be
          // written as null.
          if (UserNotificationCountQuery.Variables.this.userID.defined) {
            writer.writeInt("userID", UserNotificationCountQuery.Variables.this.userID.value);
          }
        }
      };
    }
  }

  public static final class Builder {
    /**
     * Starts absent, so calling `build()` without a setter sends no `userID` variable at all.
     */
    private Input<Integer> userID = Input.absent();

    Builder() {
    }

    public Builder userID(Integer userID) {
      // `fromNullable` marks the input as defined even for null, so `userID(null)` sends an
      // explicit null instead of omitting the variable.
      this.userID = Input.fromNullable(userID);
      return this;
    }

    public Builder userIDInput(Input<Integer> userID) {
      // Lets callers pass `Input.absent()` to clear a value set earlier. A null reference is
      // rejected.
      this.userID = Utils.checkNotNull(userID, "userID == null");
      return this;
    }

    public UserNotificationCountQuery build() {
      // Each call creates a new query from the current input, so one builder can produce several
      // queries.
      return new UserNotificationCountQuery(userID);
    }
  }
}
