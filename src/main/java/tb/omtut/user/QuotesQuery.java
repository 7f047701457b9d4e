/*
 * Defines a GraphQL query with no variables that fetches a list of quotes and turns the JSON
 * response into typed objects. The query text and name are constants shared by every instance.
 * parse hands the response source to the Apollo parser, which uses responseFieldMapper:
 * Data.Mapper reads the "quotes" list and passes each element to Quote.Mapper. Data and Quote can
 * also write themselves back to a ResponseWriter in the same field order. Both cache toString and
 * hashCode after the first call, since all their fields are final.
 */
package tb.omtut.user;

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
import java.util.List;

import okio.BufferedSource;

public final class QuotesQuery implements Query<QuotesQuery.Data, QuotesQuery.Data, Operation.Variables> {
  public static final String OPERATION_ID = "a9271541b298247c56da9d17e18f4cda0e710ae9c68c9f754946360004bebc0f";

  /**
   * Minified once at class load, so the whitespace in the readable literal is collapsed before the
   * text is sent. The fields selected here must match Quote.$responseFields, because the mapper
   * looks only for those keys.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query quotes {\n"
        + "  quotes {\n"
        + "    __typename\n"
        + "    id\n"
        + "    title\n"
        + "    arabic_title\n"
        + "  }\n"
        + "}"
  );

  /**
   * One shared anonymous instance, so every query reports the same name through name().
   */
  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "quotes";
    }
  };

  private final Operation.Variables variables;

  /**
   * The query declares no variables, so the shared empty set is used and no variables are
   * serialized.
   */
  public QuotesQuery() {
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
  public QuotesQuery.Data wrapData(QuotesQuery.Data data) {
    return data;
  }

  @Override
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<QuotesQuery.Data> responseFieldMapper() {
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
  public Response<QuotesQuery.Data> parse(BufferedSource source,
      ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    // Reads the JSON from source, maps its data through responseFieldMapper, and uses
    // scalarTypeAdapters for any custom scalars.
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<QuotesQuery.Data> parse(BufferedSource source) throws IOException {
    // Uses the default adapters, which is enough here because the query selects only built-in
    // String and Int fields.
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  /**
   * There are no variables to set, so build only returns a fresh query.
   */
  public static final class Builder {
    Builder() {
    }

    public QuotesQuery build() {
      return new QuotesQuery();
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The single top-level field. The true flag marks it optional, so a null list is accepted and
     * Data.quotes may be null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("quotes", "quotes", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final List<Quote> quotes;

    /**
     * These three fields cache toString and hashCode. They are volatile so a value stored by one
     * thread is visible to others, and transient so Java serialization skips them. The separate
     * boolean is needed because a real hash of 0 could not otherwise be told apart from "not yet
     * computed".
     */
    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Quote> quotes) {
      this.quotes = quotes;
    }

    public List<Quote> quotes() {
      return this.quotes;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          // Each element is written through its own marshaller. The callback receives a raw List,
          // which is why the cast to Quote is needed and unchecked warnings are suppressed.
          writer.writeList($responseFields[0], quotes, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              for (Object item : items) {
                listItemWriter.writeObject(((Quote) item).marshaller());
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
          + "quotes=" + quotes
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
        // Null-aware comparison, because the optional list may be absent.
        return ((this.quotes == null) ? (that.quotes == null) : this.quotes.equals(that.quotes));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Starts at 1, multiplies by 1000003 and XORs in each field's hash. With a null list the
        // result is 1 * 1000003 ^ 0 = 1000003.
        int h = 1;
        h *= 1000003;
        h ^= (quotes == null) ? 0 : quotes.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every list element.
       */
      final Quote.Mapper quoteFieldMapper = new Quote.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // The outer reader walks the list. Each element is read as a nested object whose fields
        // quoteFieldMapper maps.
        final List<Quote> quotes = reader.readList($responseFields[0], new ResponseReader.ListReader<Quote>() {
          @Override
          public Quote read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Quote>() {
              @Override
              public Quote read(ResponseReader reader) {
                return quoteFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(quotes);
      }
    }
  }

  public static class Quote {
    /**
     * The marshaller and the mapper index this array by position, so entries 0 to 3 must stay
     * __typename, id, title, arabic_title. Only __typename and id are non-optional.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("title", "title", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arabic_title", "arabic_title", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final int id;

    final String title;

    final String arabic_title;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Quote(String __typename, int id, String title,
        String arabic_title) {
      // __typename is the one reference field that must be present. This lets equals and hashCode
      // use it without a null check.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.title = title;
      this.arabic_title = arabic_title;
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

    public String arabic_title() {
      return this.arabic_title;
    }

    @SuppressWarnings("unchecked")
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], title);
          writer.writeString($responseFields[3], arabic_title);
        }
      };
    }

    @Override
    public String toString() {
      if ($toString == null) {
        $toString = "Quote{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "title=" + title + ", "
          + "arabic_title=" + arabic_title
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Quote) {
        Quote that = (Quote) o;
        // __typename is compared directly because the constructor guarantees it is non-null. id is
        // a primitive and is compared with ==. The two optional titles use null-aware comparison.
        return this.__typename.equals(that.__typename)
         && this.id == that.id
         && ((this.title == null) ? (that.title == null) : this.title.equals(that.title))
         && ((this.arabic_title == null) ? (that.arabic_title == null) : this.arabic_title.equals(that.arabic_title));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        // Folds each field in declaration order. For example, with __typename hash t and id 5,
        // after two rounds h is ((1 * 1000003) ^ t) * 1000003 ^ 5, and int overflow simply wraps.
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= id;
        h *= 1000003;
        h ^= (title == null) ? 0 : title.hashCode();
        h *= 1000003;
        h ^= (arabic_title == null) ? 0 : arabic_title.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Quote> {
      @Override
      public Quote map(ResponseReader reader) {
        // Reads in the order of $responseFields. id is stored in a primitive int because the field
        // is declared non-optional.
        final String __typename = reader.readString($responseFields[0]);
        final int id = reader.readInt($responseFields[1]);
        final String title = reader.readString($responseFields[2]);
        final String arabic_title = reader.readString($responseFields[3]);
        return new Quote(__typename, id, title, arabic_title);
      }
    }
  }
}
