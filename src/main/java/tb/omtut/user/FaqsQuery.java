/*
 * Defines a GraphQL query with no variables that fetches a list of FAQ entries, each with an id, a
 * question, an answer and Arabic versions of both. The query object hands its id, minified
 * document and empty variables to the Apollo client; when a response arrives, parse runs it
 * through Data.Mapper, which reads the faqs list and builds each entry with Faq.Mapper. Data and
 * Faq can also write themselves back out through marshallers that follow the same field arrays.
 * Both cache their toString and hash results, which is sound because all their fields are final.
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
import java.util.Iterator;
import java.util.List;

import okio.BufferedSource;

public final class FaqsQuery implements Query<FaqsQuery.Data, FaqsQuery.Data, Operation.Variables> {
  public static final String OPERATION_ID = "1b8aa85e9481b195b36c4f0122af5d54f76098040947318f8eddfb3aae373fd4";

  /**
   * Minified once at class load, so queryDocument returns the same compact string on every call.
   */
  public static final String QUERY_DOCUMENT = QueryDocumentMinifier.minify(
    "query faqs {\n"
      + "  faqs {\n"
      + "    __typename\n"
      + "    id\n"
      + "    question\n"
      + "    answer\n"
      + "    arabic_question\n"
      + "    arabic_answer\n"
      + "  }\n"
      + "}"
    );

  public static final OperationName OPERATION_NAME = new OperationName() {
    @Override
    public String name() {
      return "faqs";
    }
  };

  /**
   * Always the shared empty variables, since the query declares no arguments.
   */
  private final Operation.Variables variables;

  public FaqsQuery() {
    variables = Operation.EMPTY_VARIABLES;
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
  public Operation.Variables variables() {
    return variables;
  }

  @Override
  public ResponseFieldMapper<Data> responseFieldMapper() {
    return new Data.Mapper();
  }

  @Override
  public FaqsQuery.Data wrapData(FaqsQuery.Data data) {
    return data;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public OperationName name() {
    return OPERATION_NAME;
  }

  @Override
  public Response<Data> parse(BufferedSource source, ScalarTypeAdapters scalarTypeAdapters) throws IOException {
    return SimpleOperationResponseParser.parse(source, this, scalarTypeAdapters);
  }

  @Override
  public Response<FaqsQuery.Data> parse(BufferedSource source) throws IOException {
    return parse(source, ScalarTypeAdapters.DEFAULT);
  }

  public static final class Builder {
    Builder() {
    }

    public FaqsQuery build() {
      return new FaqsQuery();
    }
  }

  public static class Faq {
    /**
     * Marshaller and Mapper index this array by position, so entries 0 to 5 must stay in the order
     * __typename, id, question, answer, arabic_question, arabic_answer. Only __typename is marked
     * non-optional; the other five may come back null.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forString("__typename", "__typename", null, false, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forInt("id", "id", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("question", "question", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("answer", "answer", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arabic_question", "arabic_question", null, true, Collections.<ResponseField.Condition>emptyList()),
      ResponseField.forString("arabic_answer", "arabic_answer", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    final String __typename;

    final Integer id;

    final String question;

    final String answer;

    final String arabic_question;

    final String arabic_answer;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Faq(String __typename, Integer id, String question,
        String answer, String arabic_question,
        String arabic_answer) {
      // Throws when the response lacked __typename; every other field accepts null.
      this.__typename = Utils.checkNotNull(__typename, "__typename == null");
      this.id = id;
      this.question = question;
      this.answer = answer;
      this.arabic_question = arabic_question;
      this.arabic_answer = arabic_answer;
    }

    public String __typename() {
      return this.__typename;
    }

    public Integer id() {
      return this.id;
    }

    public String question() {
      return this.question;
    }

    public String answer() {
      return this.answer;
    }

    public String arabic_question() {
      return this.arabic_question;
    }

    public String arabic_answer() {
      return this.arabic_answer;
    }

    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeString($responseFields[0], __typename);
          writer.writeInt($responseFields[1], id);
          writer.writeString($responseFields[2], question);
          writer.writeString($responseFields[3], answer);
          writer.writeString($responseFields[4], arabic_question);
          writer.writeString($responseFields[5], arabic_answer);
        }
      };
    }

    @Override
    public String toString() {
      // Built on first call and reused; since the fields are final, threads racing here build
      // equal strings.
      if ($toString == null) {
        $toString = "Faq{"
          + "__typename=" + __typename + ", "
          + "id=" + id + ", "
          + "question=" + question + ", "
          + "answer=" + answer + ", "
          + "arabic_question=" + arabic_question + ", "
          + "arabic_answer=" + arabic_answer
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof Faq) {
        Faq that = (Faq) o;
        // __typename is never null after construction, so it is compared directly; each other
        // field treats two nulls as equal. Two Faqs that differ only in id, null against 3, are
        // not equal.
        return this.__typename.equals(that.__typename)
         && (this.id == null ? that.id == null : this.id.equals(that.id))
         && (this.question == null ? that.question == null : this.question.equals(that.question))
         && (this.answer == null ? that.answer == null : this.answer.equals(that.answer))
         && (this.arabic_question == null ? that.arabic_question == null : this.arabic_question.equals(that.arabic_question))
         && (this.arabic_answer == null ? that.arabic_answer == null : this.arabic_answer.equals(that.arabic_answer));
      }
      return false;
    }

    @Override
    public int hashCode() {
      // Mixes each field in by multiplying by 1000003 and then XOR, with null adding 0. If only
      // __typename, with hash t, is set: h becomes 1000003, then 1000003 XOR t, and each of the
      // five later steps just multiplies by 1000003 with int overflow wrapping.
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        h ^= __typename.hashCode();
        h *= 1000003;
        h ^= (id == null) ? 0 : id.hashCode();
        h *= 1000003;
        h ^= (question == null) ? 0 : question.hashCode();
        h *= 1000003;
        h ^= (answer == null) ? 0 : answer.hashCode();
        h *= 1000003;
        h ^= (arabic_question == null) ? 0 : arabic_question.hashCode();
        h *= 1000003;
        h ^= (arabic_answer == null) ? 0 : arabic_answer.hashCode();
        // Stores the hash before setting the flag; both are volatile, so a thread that sees the
        // flag true also sees the stored hash.
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Faq> {
      @Override
      public Faq map(ResponseReader reader) {
        // Reads in the same order as $responseFields; a null __typename makes the Faq constructor
        // throw.
        final String __typename = reader.readString($responseFields[0]);
        final Integer id = reader.readInt($responseFields[1]);
        final String question = reader.readString($responseFields[2]);
        final String answer = reader.readString($responseFields[3]);
        final String arabic_question = reader.readString($responseFields[4]);
        final String arabic_answer = reader.readString($responseFields[5]);
        return new Faq(__typename, id, question, answer, arabic_question, arabic_answer);
      }
    }
  }

  public static class Data implements Operation.Data {
    /**
     * The faqs field is marked optional, so the response may carry null instead of a list.
     */
    static final ResponseField[] $responseFields = {
      ResponseField.forList("faqs", "faqs", null, true, Collections.<ResponseField.Condition>emptyList())
    };

    /**
     * May be null; equals and hashCode treat null as a value of its own.
     */
    final List<FaqsQuery.Faq> faqs;

    private transient volatile String $toString;

    private transient volatile int $hashCode;

    private transient volatile boolean $hashCodeMemoized;

    public Data(List<Faq> faqs) {
      this.faqs = faqs;
    }

    public List<Faq> faqs() {
      return this.faqs;
    }

    @Override
    public ResponseFieldMarshaller marshaller() {
      return new ResponseFieldMarshaller() {
        @Override
        public void marshal(ResponseWriter writer) {
          writer.writeList($responseFields[0], faqs, new ResponseWriter.ListWriter() {
            @Override
            public void write(List items, ResponseWriter.ListItemWriter listItemWriter) {
              // The ListWriter callback gets an untyped List, so each item is cast back to Faq and
              // written as a nested object through its own marshaller.
              for (Iterator iterator = items.iterator(); iterator.hasNext();)  {
                Faq faq = (Faq) iterator.next();
                listItemWriter.writeObject(faq.marshaller());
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
          + "faqs=" + faqs
          + "}";
      }
      return $toString;
    }

    @Override
    public boolean equals(Object o) {
      if (o == this) {
        return true;
      }
      if (o instanceof FaqsQuery.Data) {
        FaqsQuery.Data that = (FaqsQuery.Data) o;
        return (this.faqs == null ? that.faqs == null : this.faqs.equals(that.faqs));
      }
      return false;
    }

    @Override
    public int hashCode() {
      if (!$hashCodeMemoized) {
        int h = 1;
        h *= 1000003;
        // With a null list h stays 1000003.
        h ^= (faqs == null) ? 0 : faqs.hashCode();
        $hashCode = h;
        $hashCodeMemoized = true;
      }
      return $hashCode;
    }

    public static final class Mapper implements ResponseFieldMapper<Data> {
      /**
       * Created once per Data.Mapper and reused for every list element.
       */
      final Faq.Mapper faqFieldMapper = new Faq.Mapper();

      @Override
      public Data map(ResponseReader reader) {
        // readList calls this ListReader once per element; each element is read as a nested object
        // and handed to faqFieldMapper.
        final List<Faq> faqs = reader.readList($responseFields[0], new ResponseReader.ListReader<Faq>() {
          @Override
          public Faq read(ResponseReader.ListItemReader listItemReader) {
            return listItemReader.readObject(new ResponseReader.ObjectReader<Faq>() {
              @Override
              public Faq read(ResponseReader reader) {
                return faqFieldMapper.map(reader);
              }
            });
          }
        });
        return new Data(faqs);
      }
    }
  }
}
