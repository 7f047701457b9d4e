/*
 * Defines the client side of a GraphQL mutation for the Apollo runtime: it carries the query text,
 * its variables and the mapping of the JSON reply into typed objects. A caller builds an instance
 * through the constructor or Builder, which wrap three optional integers in Input values and hand
 * them to Variables. Variables turns the defined ones into both a value map and a marshaller that
 * writes them out. When a reply arrives, parse passes it to SimpleOperationResponseParser, which
 * calls Data.Mapper; that mapper reads the update_notification list and maps each element with
 * Update_notification.Mapper. The marshallers on Data and Update_notification write the same
 * fields back in the same shape, and both result classes cache their toString and hashCode.
 */
package tb.omtut.tokenuser;

import com.apollographql.apollo.api.Input;
import com.apollographql.apollo.api.InputFieldMarshaller;
import com.apollographql.apollo.api.InputFieldWriter;
import com.apollographql.apollo.api.Mutation;
import com.apollographql.apollo.api.Operation;
import com.apollographql.apollo.api.OperationName;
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

public final class UpdateNotificationMutation implements Mutation<UpdateNotificationMutation.Data, UpdateNotificationMutation.Data, UpdateNotificationMutation.Variables> {
  public static final String OPERATION_ID = "30b98a190437fec2cb2164d539d5ea42d61cb41580810d1ce57a78f5284bf356";

  /**
   * Minified once, when the class loads. The selection set, __typename and id, must stay in step
   * with Update_notification.$responseFields, because its Mapper reads exactly those two fields
   * from each list element.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "mutation updateNotification($id:Int, $userId:Int, $isAll:Int) {\n"
        + "  update_notification(id:$id, user_id:$userId, is_all:$isAll) {\n"
        + "    __typename\n"
        + "    id\n"
        + "  }\n"
        + "}"
  );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      // Must match the operation name declared in QUERY_DOCUMENT, updateNotification.
      return "updateNotification";
    }
  };

  private final UpdateNotificationMutation.Variables variables;

  /**
   * Each Input must itself be non-null, and Utils.checkNotNull throws NullPointerException with
   * the given message otherwise. Use Input.absent() to leave a variable out of the request.
   */
  public UpdateNotificationMutation(Input<Integer> id, Input<Integer> userId,
      Input<Integer> isAll) {
    Utils.checkNotNull(id, "id == null");
    Utils.checkNotNull(userId, "userId == null");
    Utils.checkNotNull(isAll, "isAll == null");
    // Variables is built once here, and no other method in the class reassigns this final field.
    variables = new UpdateNotificationMutation.Variables(id, userId, isAll);
  }

  @Override
  public String queryDocument() {
    return QUERY_DOCUMENT;
  }

  @Override
  public UpdateNotificationMutation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<UpdateNotificationMutation.Data> responseFieldMapper() {
    // A fresh Data.Mapper is returned on each call, and it creates its own
    // Update_notification.Mapper for the list elements.
    return new UpdateNotificationMutation.Data.Mapper();
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<UpdateNotificationMutation.Data> parse(final BufferedSource source,
      final ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // The source is read as a JSON reply. The data part is handed to responseFieldMapper(), and
    // the caller's scalar adapters are passed through unchanged.
    return SimpleOperationResponseParser.parse(source,this, scalarTypeAdapters);
  }

  @Override
  public Response<UpdateNotificationMutation.Data> parse(final BufferedSource source) throws
      IOException {
    // Uses Apollo's default scalar adapters when the caller supplies none.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  @Override
  public String operationId() {
    return OPERATION_ID;
  }

  @Override
  public UpdateNotificationMutation.Data wrapData(UpdateNotificationMutation.Data data) {
    // The mutation's data type and its wrapped type are both Data, so the value is passed through
    // as is.
    return data;
  }

  /**
   * Every field starts absent, so any setter that is never called leaves that variable out of both
   * valueMap and the marshaller.
   */
  public static final class Builder {
    private Input<Integer> id = Input.absent();

    private Input<Integer> userId = Input.absent();

    private Input<Integer> isAll = Input.absent();

    Builder() {
    }

    /**
     * Input.fromNullable marks the value as defined even when it is null, so id(null) sends an
     * explicit null rather than omitting the variable.
     */
    public Builder id(Integer id) {
      this.id = Input.fromNullable(id);
      return this;
    }

    public Builder userId(Integer userId) {
      this.userId = Input.fromNullable(userId);
      return this;
    }

    public Builder isAll(Integer isAll) {
      this.isAll = Input.fromNullable(isAll);
      return this;
    }

    /**
     * The Input forms let a caller pass Input.absent() to undo an earlier setter. A null Input
     * object is rejected with NullPointerException.
     */
    public Builder idInput(Input<Integer> id) {
      this.id = Utils.checkNotNull(id, "id == null");
      return this;
    }

    public Builder userIdInput(Input<Integer> userId) {
      this.userId = Utils.checkNotNull(userId, "userId == null");
      return this;
    }

    public Builder isAllInput(Input<Integer> isAll) {
      this.isAll = Utils.checkNotNull(isAll, "isAll == null");
      return this;
    }

    /**
     * Each call builds a new mutation from the current Inputs, so one Builder can produce several
     * mutations.
     */
    public UpdateNotificationMutation build() {
      return new UpdateNotificationMutation(id, userId, isAll);
    }
  }

  public static final class Variables extends Operation.Variables {
    private final Input<Integer> id;

    private final Input<Integer> userId;

    private final Input<Integer> isAll;

    /**
     * LinkedHashMap keeps the keys in the order id, userId, isAll, and it accepts the null values
     * that defined-but-null inputs put in.
     */
    private final transient Map<String, Object> valueMap = new LinkedHashMap<>();

    Variables(Input<Integer> id, Input<Integer> userId, Input<Integer> isAll) {
      this.id = id;
      this.userId = userId;
      this.isAll = isAll;
      // Only defined inputs get a key. A defined input holding null is stored as a key with a null
      // value, which is different from an absent key.
      if (id.defined) {
        this.valueMap.put("id", id.value);
      }
      if (userId.defined) {
        this.valueMap.put("userId", userId.value);
      }
      if (isAll.defined) {
        this.valueMap.put("isAll", isAll.value);
      }
    }

    public Input<Integer> id() {
      return id;
    }

    public Input<Integer> userId() {
      return userId;
    }

    public Input<Integer> isAll() {
      return isAll;
    }

    @Override
    public Map<String, Object> valueMap() {
      // Callers get a read-only view, so the map can only be filled by the constructor.
      return Collections.unmodifiableMap(valueMap);
    }

    @Override
    public InputFieldMarshaller marshaller() {
      return new InputFieldMarshaller() {
        @Override
        public void marshal(InputFieldWriter writer) throws IOException {
          // Uses the same keys and the same defined checks as the constructor, so the written
          // variables always agree with valueMap().
          if (id.defined) {
            writer.writeInt("id", id.value);
          }
          if (userId.defined) {
            writer.writeInt("userId", userId.value);
          }
          if (isAll.defined) {
            writer.writeInt("isAll", isAll.value);
          }
        }
      };
    }
  }

  /**
   * Data returned after Mutation is executed.
   */
  public static class Data implements Operation.Data {
    /**
     * The one response field is the update_notification list. Its arguments refer to the variables
     * by the names id, userId and isAll, which must match the keys used in Variables. The true
     * flag marks the field as optional, so the list may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("update_notification", "update_notification", new UnmodifiableMapBuilder<String, Object>(3)
        .put("id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "id")
        .build())
        .put("user_id", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "userId")
        .build())
        .put("is_all", new UnmodifiableMapBuilder<String, Object>(2)
          .put("kind", "Variable")
          .put("variableName", "isAll")
        .build())
      .build(), true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Update_notification> update_notification;

    /**
     * The three transient fields are lazy caches. Because they are volatile, a thread sees a
     * finished value, though two threads may both compute the same result.
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Update_notification> update_notification) {
      this.update_notification = update_notification;
    }

    public List<Update_notification> update_notification() {
      return this.update_notification;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each list element is written as a nested object by its own marshaller, in list order.
          writer.writeList($responseFields[0], update_notification, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Update_notification $item : (List<Update_notification>) items) {
                listItemWriter.writeObject($item.marshaller());
              }
            }
          });
        }
      };
    }

    @SuppressWarnings("Guava")
    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("Data{");
        builder.append("update_notification=");
        builder.append(this.update_notification);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateNotificationMutation.Data) {
        UpdateNotificationMutation.Data that = (UpdateNotificationMutation.Data) o;
        // Two Data objects are equal when both lists are null, or when the lists are equal element
        // by element through Update_notification.equals.
        return ((this.update_notification == null) ? (that.update_notification == null) : this.update_notification.equals(that.update_notification));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // With a null list the result is 1 * 1000003 ^ 0 = 1000003. Otherwise the list's own hash
        // is XORed into 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (update_notification == null) ? 0 : update_notification.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<UpdateNotificationMutation.Data> {
      final Update_notification.Mapper update_notificationFieldMapper = new Update_notification.Mapper();

      @Override
      public UpdateNotificationMutation.Data map(ResponseReader reader) {
        // Each element is read as an object and handed to the one shared field mapper, so the list
        // is built in reply order.
        final List<Update_notification> update_notification = reader.readList($responseFields[0], new ResponseReader.ListReader<Update_notification>() {
          @Override
          public Update_notification read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Update_notification>() {
              @Override
              public Update_notification read(ResponseReader reader) {
                return update_notificationFieldMapper.map(reader);
              }
            });
          }
        });
        return new UpdateNotificationMutation.Data(update_notification);
      }
    }
  }

  public static class Update_notification {
    /**
     * Both fields are marked non-optional with false. The constructor enforces this for __typename
     * by throwing NullPointerException when it is null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Update_notification(String __typename, int id) {
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
    }

    public String __typename() {
      return this.__typename;
    }

    public int id() {
      return this.id;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
        }
      };
    }

    @SuppressWarnings("Guava")
    @Override
    public String toString() {
      if ($toString == null) {
        StringBuilder builder = new StringBuilder();
        builder.append("Update_notification{");
        builder.append("__typename=");
        builder.append(this.__typename);
        builder.append(", ");
        builder.append("id=");
        builder.append(this.id);
        builder.append("}");
        $toString = builder.toString();
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof UpdateNotificationMutation.Update_notification) {
        UpdateNotificationMutation.Update_notification that = (UpdateNotificationMutation.Update_notification) o;
        // Calling __typename.equals directly works because the constructor rules out a null
        // __typename.
        return this.__typename.equals(that.__typename)
         && this.id == that.id;
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // The fields are mixed in the same order equals compares them. For example, with
        // __typename "A", whose hash is 65, h becomes 1000003 ^ 65 = 999938 before the multiply
        // that brings in id.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Update_notification> {
      @Override
      public UpdateNotificationMutation.Update_notification map(ResponseReader reader) {
        // The fields are read in $responseFields order, and readInt's result is unboxed into the
        // primitive id.
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        return new UpdateNotificationMutation.Update_notification(__typename, id);
      }
    }
  }
}
