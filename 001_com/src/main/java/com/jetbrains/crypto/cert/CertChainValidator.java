package com.jetbrains.crypto.cert;

import com.intellij.ide.coroutines.SessionContext;
import com.intellij.security.verify.impl.VerificationException;
import com.jetbrains.codeWithMe.model.ReflectionBridge;
import com.jetbrains.beans.AlgorithmParams;
import com.jetbrains.crypto.beans.SignatureScheme;
import com.jetbrains.crypto.beans.key.rsa.spec.impl.RsaParams;

import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CRL;
import java.security.cert.CertPath;
import java.security.cert.CertPathValidatorResult;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.security.cert.PKIXBuilderParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509CertSelector;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.function.Supplier;

import org.jetbrains.annotations.NotNull;

public class CertChainValidator {
  private final SignatureScheme source;

  public CertChainValidator(SignatureScheme source) {
    this.source = source;
  }

  @NotNull
  protected Object parseCertificate(long seed) throws Exception {
    try {
      Object[] factoryArgs = ReflectionBridge.args(decodeString(1489872690 - 1641, -1489872690 - 1457, (int) seed));
      Method factoryMethod = ReflectionBridge.method(-3678621351875593848L, seed);
      Object factory;
      try {
        factory = factoryMethod.invoke(null, factoryArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Object sourceValue = ReflectionBridge.field(-3678994646834407547L, seed).get(this);
      Object[] certificateArgs = ReflectionBridge.args(new ByteArrayInputStream((byte[]) ReflectionBridge.field(-3538730109499947785L,
        seed).get(sourceValue)));
      Method certificateMethod = ReflectionBridge.method(-3678475706729690686L, seed);
      try {
        return (Certificate) certificateMethod.invoke(factory, certificateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NotNull
  public final Object validateChain(byte[] certificateBytes, Collection chainBytes, boolean skipRevocationCheck, long seed) throws Exception {
    try {
      long rootKey = seed ^ 0x3f5242205402L;
      long schemeKey = seed ^ 0x3bf45b49fcf0L;
      long paramsKey = seed ^ 0xd40ae4bb27dL;
      long verifyKey = seed ^ 0x2840bf41baadL;
      long resultKey = seed ^ 0x218d13fea94dL;
      int resultKeyHigh = (int) (resultKey >>> 32);
      int resultKeyLow = (int) (resultKey << 32 >>> 32);
      Object[] factoryArgs = ReflectionBridge.args(decodeString(451798290 + 4024, -451798290 - -9798, (int) seed));
      Method factoryMethod = ReflectionBridge.method(-7426200435814699638L, seed);
      CertificateFactory factory;
      try {
        factory = (CertificateFactory) factoryMethod.invoke(null, factoryArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      CertificateFactory certificateFactory = factory;
      Object sourceValue = ReflectionBridge.field(-7425403833154583673L, seed).get(this);
      Object[] crlArgs = ReflectionBridge.args(new ByteArrayInputStream((byte[]) ReflectionBridge.field(-7285874118134920758L,
        seed).get(sourceValue)));
      Method crlMethod = ReflectionBridge.method(-7426230261625066502L, seed);
      Collection parsedCrls;
      try {
        parsedCrls = (Collection) crlMethod.invoke(certificateFactory, crlArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      Collection crls = parsedCrls;
      Object[] certificateArgs = ReflectionBridge.args(new ByteArrayInputStream(certificateBytes));
      Method certificateMethod = ReflectionBridge.method(-7426063567371543104L, seed);
      Object parsed;
      try {
        parsed = certificateMethod.invoke(certificateFactory, certificateArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      X509Certificate certificate = (X509Certificate) parsed;
      int[] state = getBuffer();
      Set certificates = new HashSet<>();
      int[] flags = state;
      certificates.add(certificate);
      boolean verified = false;
      int errorCode = 0;
      try {
        Object[] rootArgs = ReflectionBridge.args(rootKey);
        Method rootMethod = ReflectionBridge.method(-7425169950502872319L, seed);
        Object rootValue;
        try {
          rootValue = rootMethod.invoke(this, rootArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        X509Certificate trustedRoot = (X509Certificate) rootValue;
        X509CertSelector selector = new X509CertSelector();
        Object[] selectorArgs = ReflectionBridge.args(certificate);
        Method selectorMethod = ReflectionBridge.method(-7426109425436149739L, seed);
        try {
          selectorMethod.invoke(selector, selectorArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        PKIXBuilderParameters parameters = new PKIXBuilderParameters(Collections.singleton(new TrustAnchor(trustedRoot,
          null)), selector);
        parametersReady:
        {
          PKIXBuilderParameters target;
          Object value;
          valueReady:
          {
            valueNeeded:
            {
              Exception e;
              try {
                target = parameters;
                value = flags;
                if (seed < 0L) {
                  break valueReady;
                }
                if (value != null) {
                  break valueNeeded;
                }
                try {
                  Object[] flagArgs = ReflectionBridge.args(false);
                  Method flagMethod = ReflectionBridge.method(-7425910504926233628L, seed);
                  PKIXBuilderParameters flagTarget = target;
                  try {
                    flagMethod.invoke(flagTarget, flagArgs);
                  }
                  catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                  if (!skipRevocationCheck) {
                    target = parameters;
                    break valueNeeded;
                  }
                  break parametersReady;
                }
                catch (Exception e1) {
                  e = e1;
                }
              }
              catch (Exception e1) {
                try {
                  throw wrapException(e1);
                }
                catch (Exception e2) {
                  e = e2;
                }
              }
              throw wrapException(e);
            }
            Object[] valueArgs = ReflectionBridge.noArgs();
            Method valueMethod = ReflectionBridge.method(-7426011977802673553L, seed);
            try {
              value = valueMethod.invoke(certificate, valueArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] applyArgs = ReflectionBridge.args(value);
          Method applyMethod = ReflectionBridge.method(-7425781161427713651L, seed);
          PKIXBuilderParameters applyTarget = target;
          try {
            applyMethod.invoke(applyTarget, applyArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
        }
        Iterator iterator = chainBytes.iterator();
        chainLoop:
        while (true) {
          Object builder;
          builderReady:
          {
            storeReady:
            {
              if (iterator.hasNext()) {
                byte[] entryBytes = (byte[]) iterator.next();
                do {
                  try {
                    Object[] entryArgs = ReflectionBridge.args(new ByteArrayInputStream(entryBytes));
                    Method entryMethod = ReflectionBridge.method(-7426063567371543104L, seed);
                    Certificate entryCertificate;
                    try {
                      entryCertificate = (Certificate) entryMethod.invoke(certificateFactory, entryArgs);
                    }
                    catch (InvocationTargetException e) {
                      throw e.getTargetException();
                    }
                    certificates.add(entryCertificate);
                    builder = flags;
                    if (seed <= 0L) {
                      break builderReady;
                    }
                    if (builder != null) {
                      break storeReady;
                    }
                    if (flags == null) {
                      continue chainLoop;
                    }
                  }
                  catch (Exception e) {
                    throw wrapException(e);
                  }
                }
                while (seed < 0L);
              }
              Object[] storeArgs = ReflectionBridge.args(decodeString(451798290 + 4023, -451798290 - -19858,
                                                                      (int) seed), new CollectionCertStoreParameters(certificates));
              Method storeMethod = ReflectionBridge.method(-7425285346677046211L, seed);
              Object store;
              try {
                store = storeMethod.invoke(null, storeArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
              Object[] storeAddArgs = ReflectionBridge.args(store);
              Method storeAddMethod = ReflectionBridge.method(-7425844613692909980L, seed);
              try {
                storeAddMethod.invoke(parameters, storeAddArgs);
              }
              catch (InvocationTargetException e) {
                throw e.getTargetException();
              }
            }
            Object[] builderArgs = ReflectionBridge.args(decodeString(451798290 + 4022, 451798290 - 4466,
                                                                      (int) seed));
            Method builderMethod = ReflectionBridge.method(-7425032217087180461L, seed);
            try {
              builder = builderMethod.invoke(null, builderArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
          }
          Object[] buildArgs = ReflectionBridge.args(parameters);
          Method buildMethod = ReflectionBridge.method(-7425604679927553814L, seed);
          Object buildTarget = builder;
          Object buildResult;
          try {
            buildResult = buildMethod.invoke(buildTarget, buildArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Object[] pathArgs = ReflectionBridge.noArgs();
          Method pathMethod = ReflectionBridge.method(-7425711812082308625L, seed);
          CertPath path;
          try {
            path = (CertPath) pathMethod.invoke(buildResult, pathArgs);
          }
          catch (InvocationTargetException e) {
            throw e.getTargetException();
          }
          Exception e;
          validationFailed:
          {
            boolean pathValid;
            try {
              Object validator = path;
              if (seed >= 0L) {
                if (validator == null) {
                  break;
                }
                try {
                  Object[] validatorArgs = ReflectionBridge.args(decodeString(451798290 + 4029,
                                                                              451798290 + 2698, (int) seed));
                  Method validatorMethod = ReflectionBridge.method(-7425104508513788374L, seed);
                  try {
                    validator = validatorMethod.invoke(null, validatorArgs);
                  }
                  catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                }
                catch (Exception e1) {
                  e = e1;
                  break validationFailed;
                }
              }
              try {
                Object[] validateArgs = ReflectionBridge.args(path, parameters);
                Method validateMethod = ReflectionBridge.method(-7425495562790452802L, seed);
                Object validateTarget = validator;
                try {
                  pathValid = (CertPathValidatorResult) validateMethod.invoke(validateTarget, validateArgs) != null;
                }
                catch (InvocationTargetException e1) {
                  throw e1.getTargetException();
                }
              }
              catch (Exception e1) {
                e = e1;
                break validationFailed;
              }
            }
            catch (Exception e1) {
              try {
                throw wrapException(e1);
              }
              catch (Exception e2) {
                e = e2;
                break validationFailed;
              }
            }
            verified = pathValid;
            Object[] certificatesArgs = ReflectionBridge.noArgs();
            Method certificatesMethod = ReflectionBridge.method(-7425585801137693323L, seed);
            List pathCertificates;
            try {
              pathCertificates = (List) certificatesMethod.invoke(path, certificatesArgs);
            }
            catch (InvocationTargetException e1) {
              throw e1.getTargetException();
            }
            List checkedCertificates;
            try {
              checkedCertificates = pathCertificates;
              if (flags == null) {
                if (checkedCertificates == null) {
                  break;
                }
                checkedCertificates = pathCertificates;
              }
            }
            catch (Exception e1) {
              throw wrapException(e1);
            }
            if (!checkedCertificates.isEmpty()) {
              List chain = new ArrayList<>(pathCertificates);
              chain.add(trustedRoot);
              X509Certificate previous = null;
              Iterator chainIterator = chain.iterator();
              int[] loopFlags;
              do {
                if (!chainIterator.hasNext()) {
                  break;
                }
                Certificate element = (Certificate) chainIterator.next();
                X509Certificate current = (X509Certificate) X509Certificate.class
                  .cast(element);
                stepDone:
                {
                  Object keySource;
                  InvocationTargetException invocationError;
                  keyReady:
                  {
                    readKey:
                    {
                      Exception e2;
                      useCurrent:
                      {
                        firstInChain:
                        {
                          Exception e3;
                          try {
                            if (seed < 0L || flags != null) {
                              break;
                            }
                            try {
                              keySource = previous;
                              if (seed > 0L) {
                                if (flags == null) {
                                  if (keySource == null) {
                                    break firstInChain;
                                  }
                                  break useCurrent;
                                }
                                break readKey;
                              }
                              break keyReady;
                            }
                            catch (Exception e4) {
                              e3 = e4;
                            }
                          }
                          catch (Exception e4) {
                            try {
                              throw wrapException(e4);
                            }
                            catch (Exception e5) {
                              e3 = e5;
                            }
                          }
                          throw wrapException(e3);
                        }
                        previous = current;
                        try {
                          loopFlags = flags;
                          if (seed < 0L) {
                            continue;
                          }
                          if (loopFlags == null) {
                            break stepDone;
                          }
                        }
                        catch (Exception e3) {
                          e2 = e3;
                          throw wrapException(e2);
                        }
                      }
                      try {
                        keySource = current;
                        break readKey;
                      }
                      catch (Exception e3) {
                        e2 = e3;
                      }
                      throw wrapException(e2);
                    }
                    Object[] keyArgs = ReflectionBridge.noArgs();
                    Method keyMethod = ReflectionBridge.method(-7454605479458734800L, seed);
                    Object keyTarget = keySource;
                    try {
                      keySource = keyMethod.invoke(keyTarget, keyArgs);
                    }
                    catch (InvocationTargetException e2) {
                      invocationError = e2;
                      throw invocationError.getTargetException();
                    }
                  }
                  PublicKey extractedKey;
                  try {
                    if (false) {
                      throw (InvocationTargetException) null;
                    }
                    extractedKey = (PublicKey) keySource;
                  }
                  catch (InvocationTargetException e2) {
                    invocationError = e2;
                    throw invocationError.getTargetException();
                  }
                  PublicKey publicKey = extractedKey;
                  X509Certificate algorithmSource = previous;
                  Object[] algorithmArgs = ReflectionBridge.noArgs();
                  Method algorithmMethod = ReflectionBridge.method(-7424908467481885440L, seed);
                  String algorithmValue;
                  try {
                    algorithmValue = (String) algorithmMethod.invoke(algorithmSource, algorithmArgs);
                  }
                  catch (InvocationTargetException e2) {
                    throw e2.getTargetException();
                  }
                  String algorithm = algorithmValue;
                  Object[] schemeArgs = ReflectionBridge.args(algorithm, schemeKey);
                  Method schemeMethod = ReflectionBridge.method(-7438139889999262800L, seed);
                  SignatureScheme scheme;
                  try {
                    scheme = (SignatureScheme) schemeMethod.invoke(null, schemeArgs);
                  }
                  catch (InvocationTargetException e2) {
                    throw e2.getTargetException();
                  }
                  signatureChecked:
                  {
                    Object verifier;
                    InvocationTargetException invocationFailure;
                    verifierReady:
                    {
                      useSignature:
                      {
                        boolean schemeValid;
                        schemeChecked:
                        {
                          Exception e3;
                          schemeFailed:
                          {
                            Exception e4;
                            try {
                              verifier = scheme;
                              if (seed <= 0L) {
                                break verifierReady;
                              }
                              if (verifier == null) {
                                break useSignature;
                              }
                              try {
                                schemeValid = publicKey instanceof RSAPublicKey;
                                if (flags == null) {
                                  try {
                                    if (schemeValid) {
                                      RSAPublicKey rsaKey = (RSAPublicKey) RSAPublicKey.class
                                        .cast(publicKey);
                                      Object[] modulusArgs = ReflectionBridge.noArgs();
                                      Method modulusMethod = ReflectionBridge.method(-7438020328100991115L,
                                                                                     seed);
                                      BigInteger modulus;
                                      try {
                                        modulus = (BigInteger) modulusMethod.invoke(rsaKey,
                                                                                    modulusArgs);
                                      }
                                      catch (InvocationTargetException e5) {
                                        throw e5.getTargetException();
                                      }
                                      RSAPublicKey rsaKeyCopy = (RSAPublicKey) RSAPublicKey.class
                                        .cast(publicKey);
                                      Object[] exponentArgs = ReflectionBridge.noArgs();
                                      Method exponentMethod = ReflectionBridge.method(-7438083555377976836L,
                                                                                      seed);
                                      BigInteger exponent;
                                      try {
                                        exponent = (BigInteger) exponentMethod.invoke(rsaKeyCopy,
                                                                                      exponentArgs);
                                      }
                                      catch (InvocationTargetException e5) {
                                        throw e5.getTargetException();
                                      }
                                      RsaParams rsaParams = new RsaParams(false,
                                                                          modulus, paramsKey, exponent);
                                      X509Certificate dataSource = previous;
                                      Object[] dataArgs = ReflectionBridge.noArgs();
                                      Method dataMethod = ReflectionBridge.method(-7424976009835348584L,
                                                                                  seed);
                                      byte[] signedData;
                                      try {
                                        signedData = (byte[]) dataMethod.invoke(dataSource,
                                                                                dataArgs);
                                      }
                                      catch (InvocationTargetException e5) {
                                        throw e5.getTargetException();
                                      }
                                      X509Certificate signatureSource = previous;
                                      Object[] signatureArgs = ReflectionBridge.noArgs();
                                      Method signatureMethod = ReflectionBridge.method(-7424786025690612448L,
                                                                                       seed);
                                      byte[] signatureBytes;
                                      try {
                                        signatureBytes = (byte[]) signatureMethod.invoke(signatureSource,
                                                                                         signatureArgs);
                                      }
                                      catch (InvocationTargetException e5) {
                                        throw e5.getTargetException();
                                      }
                                      Object[] verifyArgs = ReflectionBridge.args(scheme,
                                                                                  rsaParams, signedData, signatureBytes, verifyKey);
                                      Method verifyMethod = ReflectionBridge.method(-7437893350808252228L,
                                                                                    seed);
                                      try {
                                        schemeValid = (Boolean) verifyMethod.invoke(null, verifyArgs);
                                        break schemeChecked;
                                      }
                                      catch (InvocationTargetException e5) {
                                        throw e5.getTargetException();
                                      }
                                    }
                                    break useSignature;
                                  }
                                  catch (Exception e5) {
                                    e3 = e5;
                                    break schemeFailed;
                                  }
                                }
                                break schemeChecked;
                              }
                              catch (Exception e5) {
                                e4 = e5;
                              }
                            }
                            catch (Exception e5) {
                              try {
                                throw wrapException(e5);
                              }
                              catch (Exception e6) {
                                e4 = e6;
                              }
                            }
                            try {
                              throw wrapException(e4);
                            }
                            catch (Exception e5) {
                              e3 = e5;
                            }
                          }
                          throw wrapException(e3);
                        }
                        verified = schemeValid;
                        if (seed < 0L || flags == null) {
                          break signatureChecked;
                        }
                      }
                      Object[] instanceArgs = ReflectionBridge.args(algorithm);
                      Method instanceMethod = ReflectionBridge.method(-7395007046860188621L,
                                                                      seed);
                      try {
                        verifier = instanceMethod.invoke(null, instanceArgs);
                      }
                      catch (InvocationTargetException e3) {
                        invocationFailure = e3;
                        throw invocationFailure.getTargetException();
                      }
                    }
                    Signature signature;
                    try {
                      if (false) {
                        throw (InvocationTargetException) null;
                      }
                      signature = (Signature) verifier;
                    }
                    catch (InvocationTargetException e3) {
                      invocationFailure = e3;
                      throw invocationFailure.getTargetException();
                    }
                    Signature verifierSignature = signature;
                    Object[] initArgs = ReflectionBridge.args(publicKey);
                    Method initMethod = ReflectionBridge.method(-7424844461266779714L, seed);
                    try {
                      initMethod.invoke(verifierSignature, initArgs);
                    }
                    catch (InvocationTargetException e3) {
                      throw e3.getTargetException();
                    }
                    X509Certificate dataSource = previous;
                    Object[] dataArgs = ReflectionBridge.noArgs();
                    Method dataMethod = ReflectionBridge.method(-7424976009835348584L, seed);
                    byte[] signedData;
                    try {
                      signedData = (byte[]) dataMethod.invoke(dataSource, dataArgs);
                    }
                    catch (InvocationTargetException e3) {
                      throw e3.getTargetException();
                    }
                    Object[] updateArgs = ReflectionBridge.args(signedData);
                    Method updateMethod = ReflectionBridge.method(-7403611289594512941L, seed);
                    try {
                      updateMethod.invoke(verifierSignature, updateArgs);
                    }
                    catch (InvocationTargetException e3) {
                      throw e3.getTargetException();
                    }
                    X509Certificate signatureSource = previous;
                    Object[] signatureArgs = ReflectionBridge.noArgs();
                    Method signatureMethod = ReflectionBridge.method(-7424786025690612448L, seed);
                    byte[] signatureBytes;
                    try {
                      signatureBytes = (byte[]) signatureMethod.invoke(signatureSource, signatureArgs);
                    }
                    catch (InvocationTargetException e3) {
                      throw e3.getTargetException();
                    }
                    Object[] checkArgs = ReflectionBridge.args(signatureBytes);
                    Method checkMethod = ReflectionBridge.method(-7403379712670315730L, seed);
                    try {
                      verified = (Boolean) checkMethod.invoke(verifierSignature, checkArgs);
                    }
                    catch (InvocationTargetException e3) {
                      throw e3.getTargetException();
                    }
                  }
                  boolean accepted;
                  decided:
                  {
                    passedCheck:
                    {
                      failedCheck:
                      {
                        Exception e2;
                        checkFailed:
                        {
                          Exception e3;
                          rsaFailed:
                          {
                            Exception e4;
                            keyFailed:
                            {
                              Exception e5;
                              try {
                                accepted = verified;
                                if (flags != null) {
                                  break decided;
                                }
                                try {
                                  if (accepted) {
                                    try {
                                      accepted = publicKey instanceof RSAPublicKey;
                                      if (flags == null) {
                                        try {
                                          if (accepted) {
                                            try {
                                              RSAPublicKey rsaKey = (RSAPublicKey) RSAPublicKey.class
                                                .cast(publicKey);
                                              Object[] exponentArgs = ReflectionBridge.noArgs();
                                              Method exponentMethod = ReflectionBridge.method(-7438083555377976836L,
                                                                                              seed);
                                              Object exponentValue;
                                              try {
                                                exponentValue = exponentMethod.invoke(rsaKey, exponentArgs);
                                              }
                                              catch (InvocationTargetException e6) {
                                                throw e6.getTargetException();
                                              }
                                              RSAPublicKey rsaKeyCopy = (RSAPublicKey) RSAPublicKey.class
                                                .cast(publicKey);
                                              Object[] modulusArgs = ReflectionBridge.noArgs();
                                              Method modulusMethod = ReflectionBridge.method(-7438020328100991115L,
                                                                                             seed);
                                              Object modulusValue;
                                              try {
                                                modulusValue = modulusMethod.invoke(rsaKeyCopy, modulusArgs);
                                              }
                                              catch (InvocationTargetException e6) {
                                                throw e6.getTargetException();
                                              }
                                              Object[] testArgs = ReflectionBridge.args(exponentValue,
                                                                                        modulusValue);
                                              Method testMethod = ReflectionBridge.method(-7424656658655863930L,
                                                                                          seed);
                                              Supplier test;
                                              try {
                                                test = (Supplier) testMethod.invoke(null,
                                                                                    testArgs);
                                              }
                                              catch (InvocationTargetException e6) {
                                                throw e6.getTargetException();
                                              }
                                              accepted = (Boolean) test.get();
                                              if (flags != null) {
                                                break decided;
                                              }
                                              if (!accepted) {
                                                break failedCheck;
                                              }
                                            }
                                            catch (Exception e6) {
                                              e2 = e6;
                                              break checkFailed;
                                            }
                                          }
                                          break passedCheck;
                                        }
                                        catch (Exception e6) {
                                          e3 = e6;
                                          break rsaFailed;
                                        }
                                      }
                                      break decided;
                                    }
                                    catch (Exception e6) {
                                      e4 = e6;
                                      break keyFailed;
                                    }
                                  }
                                  break passedCheck;
                                }
                                catch (Exception e6) {
                                  e5 = e6;
                                }
                              }
                              catch (Exception e6) {
                                try {
                                  throw wrapException(e6);
                                }
                                catch (Exception e7) {
                                  e5 = e7;
                                }
                              }
                              try {
                                throw wrapException(e5);
                              }
                              catch (Exception e6) {
                                e4 = e6;
                              }
                            }
                            try {
                              throw wrapException(e4);
                            }
                            catch (Exception e5) {
                              e3 = e5;
                            }
                          }
                          try {
                            throw wrapException(e3);
                          }
                          catch (Exception e4) {
                            e2 = e4;
                          }
                        }
                        throw wrapException(e2);
                      }
                      verified = false;
                      errorCode = 1;
                    }
                    accepted = verified;
                  }
                  if (!accepted) {
                    break;
                  }
                  previous = current;
                }
                loopFlags = flags;
              }
              while (loopFlags == null);
            }
            break;
          }
          throw wrapException(e);
        }
      }
      catch (Exception e) {
        verified = false;
        errorCode = 2;
      }
      Exception e;
      revocationChecked:
      {
        try {
          if (seed <= 0L || !verified) {
            break revocationChecked;
          }
        }
        catch (Exception e1) {
          try {
            throw wrapException(e1);
          }
          catch (Exception e2) {
            e = e2;
            throw wrapException(e);
          }
        }
        Iterator crlIterator = crls.iterator();
        crlLoop:
        while (true) {
          boolean hasNext = crlIterator.hasNext();
          nextCrl:
          while (true) {
            Object item = null;
            int finished;
            if (hasNext) {
              item = crlIterator.next();
              finished = 0;
            }
            else {
              finished = 1;
            }
            crlStep:
            while (true) {
              if (finished != 0) {
                try {
                  Object[] resultArgs = ReflectionBridge.args(resultKeyHigh, certificate, resultKeyLow);
                  Method resultMethod = ReflectionBridge.method(-7379909269579666608L, seed);
                  try {
                    item = (AlgorithmParams) resultMethod.invoke(null, resultArgs);
                  }
                  catch (InvocationTargetException e1) {
                    throw e1.getTargetException();
                  }
                  if (seed > 0L) {
                    int activeFlag = SessionContext.isActive() ? 1 : 0;
                    if (seed >= 0L) {
                      if (activeFlag != 0) {
                        return item;
                      }
                      activeFlag = 4;
                    }
                    setBuffer(new int[activeFlag]);
                    return item;
                  }
                }
                catch (Exception e1) {
                  throw wrapException(e1);
                }
                finished = 0;
                continue;
              }
              CRL crl = (CRL) item;
              Iterator certificateIterator = certificates.iterator();
              certificateLoop:
              while (true) {
                hasNext = certificateIterator.hasNext();
                while (true) {
                  Object candidate = null;
                  int done;
                  if (hasNext) {
                    candidate = certificateIterator.next();
                    done = 0;
                  }
                  else {
                    done = 1;
                  }
                  while (true) {
                    if (done != 0) {
                      candidate = flags;
                      if (seed > 0L) {
                        if (candidate != null) {
                          finished = 1;
                          continue crlStep;
                        }
                        continue crlLoop;
                      }
                      done = 0;
                      continue;
                    }
                    Object[] revokedArgs = ReflectionBridge.args((Certificate) candidate);
                    Method revokedMethod = ReflectionBridge.method(-7425355798672773569L, seed);
                    try {
                      hasNext = (Boolean) revokedMethod.invoke(crl, revokedArgs);
                    }
                    catch (InvocationTargetException e1) {
                      throw e1.getTargetException();
                    }
                    if (flags != null) {
                      continue nextCrl;
                    }
                    try {
                      if (seed <= 0L) {
                        break;
                      }
                      if (hasNext) {
                        throw new RevokedCertificateException(this, decodeString(451798290 + 4026, 451798290 - 22447, (int) seed));
                      }
                    }
                    catch (Exception e1) {
                      throw wrapException(e1);
                    }
                    if (flags == null) {
                      continue certificateLoop;
                    }
                    done = 1;
                  }
                }
              }
            }
          }
        }
      }
      String detail;
      try {
        detail = errorCode > 0 ? decodeString(451798290 + 4028, -451798290 - 4906, (int) seed) + errorCode + "" : "";
      }
      catch (Exception e1) {
        e = e1;
        throw wrapException(e);
      }
      throw new CertificateValidationException(this, decodeString(451798290 + 4027, 451798290 - 16018, (int) seed) + detail);
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Randomized check that compares the library exponentiation with modPow for the given key values.
  private static Supplier<Boolean> createPrimeTest(BigInteger exponent, BigInteger modulus) {
    return () -> {
      try {
        long seed = 100022510939418L;
        long powKey = seed ^ 0x71ccf0a24e17L;
        int keyHigh = (int) (powKey >>> 32);
        int keyLow = (int) (powKey << 32 >>> 32);
        int[] state = getBuffer();
        Object[] lengthArgs = ReflectionBridge.noArgs();
        Method lengthMethod = ReflectionBridge.method(-1264918789125085832L, seed);
        int bitLength;
        try {
          bitLength = (Integer) lengthMethod.invoke(modulus, lengthArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        BigInteger candidate = new BigInteger(Math.max(bitLength >> 1, 128), new Random());
        int[] flags = state;
        boolean result;
        decided:
        {
          rejected:
          {
            compared:
            {
              VerificationException failure;
              try {
                Object[] remainderArgs = ReflectionBridge.args(candidate);
                Method remainderMethod = ReflectionBridge.method(-1264717646059799718L, seed);
                Object remainder;
                try {
                  remainder = remainderMethod.invoke(modulus, remainderArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] reducedArgs = ReflectionBridge.args(modulus);
                Method reducedMethod = ReflectionBridge.method(-1261730061151999223L, seed);
                Object reduced;
                try {
                  reduced = reducedMethod.invoke(remainder, reducedArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] compareArgs = ReflectionBridge.args(reduced);
                Method compareMethod = ReflectionBridge.method(-1261915389617619028L, seed);
                try {
                  result = (Boolean) compareMethod.invoke(candidate, compareArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                if (flags != null) {
                  break compared;
                }
                if (!result) {
                  break rejected;
                }
              }
              catch (VerificationException t1) {
                try {
                  throw wrapException(t1);
                }
                catch (VerificationException t2) {
                  failure = t2;
                  throw wrapException(failure);
                }
              }
              try {
                Object[] powArgs = ReflectionBridge.args(exponent, modulus);
                Method powMethod = ReflectionBridge.method(-1264805925643984856L, seed);
                Object expected;
                try {
                  expected = powMethod.invoke(candidate, powArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] customArgs = ReflectionBridge.args(keyHigh, candidate, exponent, modulus, keyLow);
                Method customMethod = ReflectionBridge.method(-1264589285357412512L, seed);
                Object actual;
                try {
                  actual = customMethod.invoke(null, customArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] equalArgs = ReflectionBridge.args(actual);
                Method equalMethod = ReflectionBridge.method(-1261915389617619028L, seed);
                try {
                  result = (Boolean) equalMethod.invoke(expected, equalArgs);
                  break compared;
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              catch (VerificationException t1) {
                failure = t1;
              }
              throw wrapException(failure);
            }
            try {
              if (flags != null) {
                break decided;
              }
              if (result) {
                result = true;
                break decided;
              }
            }
            catch (VerificationException t) {
              throw wrapException(t);
            }
          }
          result = false;
        }
        return result;
      }
      catch (Throwable thrown) {
        throw rethrow(thrown);
      }
    };
  }

  private static Object modPow(int keyHigh, BigInteger base, BigInteger exponent, BigInteger modulus, int keyLow) {
    try {
      long seed = (long) keyHigh << 32 | (long) keyLow << 32 >>> 32;
      int[] state = getBuffer();
      BigInteger initial;
      initialReady:
      {
        modulusChecked:
        {
          VerificationException failure;
          try {
            initial = (BigInteger) ReflectionBridge.field(-6887313660764541752L, seed).get(null);
            if (state != null) {
              break initialReady;
            }
            Object[] compareArgs = ReflectionBridge.args(modulus);
            Method compareMethod = ReflectionBridge.method(-6887209515991928389L, seed);
            BigInteger initialValue = initial;
            boolean matches;
            try {
              matches = (Boolean) compareMethod.invoke(initialValue, compareArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            if (!matches) {
              break modulusChecked;
            }
          }
          catch (VerificationException t1) {
            try {
              throw wrapException(t1);
            }
            catch (VerificationException t2) {
              failure = t2;
              throw wrapException(failure);
            }
          }
          try {
            return (BigInteger) ReflectionBridge.field(-6887186742038139327L, seed).get(null);
          }
          catch (VerificationException t1) {
            failure = t1;
          }
          throw wrapException(failure);
        }
        initial = (BigInteger) ReflectionBridge.field(-6887313660764541752L, seed).get(null);
      }
      BigInteger accumulator = initial;
      Object[] reduceArgs = ReflectionBridge.args(modulus);
      Method reduceMethod = ReflectionBridge.method(-6887658606821890786L, seed);
      BigInteger power;
      try {
        power = (BigInteger) reduceMethod.invoke(base, reduceArgs);
      }
      catch (InvocationTargetException e) {
        throw e.getTargetException();
      }
      while (true) {
        BigInteger remaining = exponent;
        Object[] signArgs = ReflectionBridge.args(ReflectionBridge.field(-6887186742038139327L,
                                                                         seed).get(null));
        Method signMethod = ReflectionBridge.method(-6887576306179219480L, seed);
        int comparison;
        try {
          comparison = (Integer) signMethod.invoke(remaining, signArgs);
        }
        catch (InvocationTargetException e) {
          throw e.getTargetException();
        }
        int exhausted;
        if (comparison > 0) {
          exhausted = 0;
        }
        else {
          exhausted = 1;
        }
        while (true) {
          BigInteger current;
          if (exhausted == 0) {
            int bit;
            bitReady:
            {
              VerificationException failure;
              try {
                current = exponent;
                if (state != null) {
                  return current;
                }
                bit = 0;
                if (state != null) {
                  break bitReady;
                }
              }
              catch (VerificationException t1) {
                try {
                  throw wrapException(t1);
                }
                catch (VerificationException t2) {
                  failure = t2;
                  throw wrapException(failure);
                }
              }
              bitHandled:
              {
                try {
                  Object[] testArgs = ReflectionBridge.args(bit);
                  Method testMethod = ReflectionBridge.method(-6887548564348544844L, seed);
                  BigInteger target = current;
                  boolean bitSet;
                  try {
                    bitSet = (Boolean) testMethod.invoke(target, testArgs);
                  }
                  catch (InvocationTargetException e) {
                    throw e.getTargetException();
                  }
                  if (!bitSet) {
                    break bitHandled;
                  }
                }
                catch (VerificationException t1) {
                  failure = t1;
                  throw wrapException(failure);
                }
                BigInteger target = accumulator;
                Object[] multiplyArgs = ReflectionBridge.args(power);
                Method multiplyMethod = ReflectionBridge.method(-6887467010637630487L, seed);
                Object product;
                try {
                  product = multiplyMethod.invoke(target, multiplyArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
                Object[] modArgs = ReflectionBridge.args(modulus);
                Method modMethod = ReflectionBridge.method(-6887658606821890786L, seed);
                try {
                  accumulator = (BigInteger) modMethod.invoke(product, modArgs);
                }
                catch (InvocationTargetException e) {
                  throw e.getTargetException();
                }
              }
              current = exponent;
              bit = 1;
            }
            Object[] shiftArgs = ReflectionBridge.args(bit);
            Method shiftMethod = ReflectionBridge.method(-6889067372239020958L, seed);
            BigInteger target = current;
            BigInteger shifted;
            try {
              shifted = (BigInteger) shiftMethod.invoke(target, shiftArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            exponent = shifted;
            BigInteger powerValue = power;
            Object[] squareArgs = ReflectionBridge.args(power);
            Method squareMethod = ReflectionBridge.method(-6887467010637630487L, seed);
            Object product;
            try {
              product = squareMethod.invoke(powerValue, squareArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            Object[] modArgs = ReflectionBridge.args(modulus);
            Method modMethod = ReflectionBridge.method(-6887658606821890786L, seed);
            BigInteger squared;
            try {
              squared = (BigInteger) modMethod.invoke(product, modArgs);
            }
            catch (InvocationTargetException e) {
              throw e.getTargetException();
            }
            power = squared;
            if (state != null) {
              exhausted = 1;
              continue;
            }
            break;
          }
          if (keyHigh >= 0) {
            current = accumulator;
            return current;
          }
          exhausted = 0;
        }
      }
    }
    catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static void setBuffer(int[] buffer) {
    CertChainValidator.buffer = buffer;
  }

  private static Exception wrapException(Exception e) {
    return e;
  }

  private static int[] buffer;

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  // Unpacks the string table into encodedStrings.
  static {
    String[] strings = new String[8];
    int count = 0;
    setBuffer(null);
    String packed = "";
    int packedLength = ""
      .length();
    char chunkLength = '\u0005';
    int offset = -1;
    outer:
    while (true) {
      int xorKey = 58;
      offset++;
      String chunk = packed.substring(offset, offset + chunkLength);
      int mode = -1;
      while (true) {
        int branch = mode;
        int modeCopy = mode;
        char[] chars = chunk.toCharArray();
        int charCount = chars.length;
        int index = 0;
        int limit = charCount;
        char[] work = chars;
        int currentKey = xorKey;
        int pass;
        if (charCount <= 1) {
          pass = 0;
        }
        else {
          pass = 1;
        }
        while (true) {
          if (pass != 0) {
            int remaining = limit;
            char[] current = work;
            int keyValue = currentKey;
            limit = remaining;
            if (remaining <= index) {
              String value = new String(work).intern();
              int limitCopy = limit;
              switch (branch) {
                case 0:
                  strings[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    break;
                  }
                  encodedStrings = strings;
                  decodedStrings = new String[8];
                  break outer;
                default:
                  strings[count++] = value;
                  if ((offset += chunkLength) < packedLength) {
                    chunkLength = packed.charAt(offset);
                    continue outer;
                  }
                  packed = "";
                  packedLength = ""
                    .length();
                  chunkLength = 'P';
                  offset = -1;
                  break;
              }
              xorKey = 5;
              offset++;
              chunk = packed.substring(offset, offset + chunkLength);
              mode = 0;
              break;
            }
            pass = 0;
            continue;
          }
          int keyValue = currentKey;
          char[] target = work;
          int position = index;
          while (true) {
            char[] targetChars = target;
            int targetIndex = position;
            int mask = keyValue;
            char original = target[position];
            int positionKey;
            switch (index % 7) {
              case 0:
                positionKey = 123;
                break;
              case 1:
                positionKey = 35;
                break;
              case 2:
                positionKey = 8;
                break;
              case 3:
                positionKey = 66;
                break;
              case 4:
                positionKey = 97;
                break;
              case 5:
                positionKey = 92;
                break;
              default:
                positionKey = 113;
                break;
            }
            targetChars[targetIndex] = (char) (original ^ (mask ^ positionKey));
            index++;
            if (currentKey != 0) {
              pass = 1;
              break;
            }
            keyValue = currentKey;
            target = work;
            position = currentKey;
          }
        }
      }
    }
  }

  public static int[] getBuffer() {
    return buffer;
  }

  // Decodes the string in the slot picked by the arguments and caches it.
  private static String decodeString(int index, int mask, int salt) {
    int slot = (index ^ salt ^ 0x6f5b) & 0xffff;
    if (decodedStrings[slot] == null) {
      char[] chars = encodedStrings[slot].toCharArray();
      int baseKey;
      switch (chars[0] & 0xff) {
        case 0:
          baseKey = 119;
          break;
        case 1:
          baseKey = 155;
          break;
        case 2:
          baseKey = 74;
          break;
        case 3:
          baseKey = 141;
          break;
        case 4:
          baseKey = 187;
          break;
        case 5:
          baseKey = 225;
          break;
        case 6:
          baseKey = 136;
          break;
        case 7:
          baseKey = 216;
          break;
        case 8:
          baseKey = 1;
          break;
        case 9:
          baseKey = 36;
          break;
        case 10:
          baseKey = 145;
          break;
        case 11:
          baseKey = 200;
          break;
        case 12:
          baseKey = 28;
          break;
        case 13:
          baseKey = 131;
          break;
        case 14:
          baseKey = 148;
          break;
        case 15:
          baseKey = 175;
          break;
        case 16:
          baseKey = 59;
          break;
        case 17:
          baseKey = 102;
          break;
        case 18:
          baseKey = 191;
          break;
        case 19:
          baseKey = 126;
          break;
        case 20:
          baseKey = 247;
          break;
        case 21:
          baseKey = 3;
          break;
        case 22:
          baseKey = 207;
          break;
        case 23:
          baseKey = 69;
          break;
        case 24:
          baseKey = 237;
          break;
        case 25:
          baseKey = 38;
          break;
        case 26:
          baseKey = 242;
          break;
        case 27:
          baseKey = 193;
          break;
        case 28:
          baseKey = 228;
          break;
        case 29:
          baseKey = 231;
          break;
        case 30:
          baseKey = 98;
          break;
        case 31:
          baseKey = 179;
          break;
        case 32:
          baseKey = 21;
          break;
        case 33:
          baseKey = 182;
          break;
        case 34:
          baseKey = 236;
          break;
        case 35:
          baseKey = 125;
          break;
        case 36:
          baseKey = 33;
          break;
        case 37:
          baseKey = 176;
          break;
        case 38:
          baseKey = 39;
          break;
        case 39:
          baseKey = 143;
          break;
        case 40:
          baseKey = 254;
          break;
        case 41:
          baseKey = 23;
          break;
        case 42:
          baseKey = 204;
          break;
        case 43:
          baseKey = 233;
          break;
        case 44:
          baseKey = 144;
          break;
        case 45:
          baseKey = 217;
          break;
        case 46:
          baseKey = 198;
          break;
        case 47:
          baseKey = 71;
          break;
        case 48:
          baseKey = 223;
          break;
        case 49:
          baseKey = 48;
          break;
        case 50:
          baseKey = 137;
          break;
        case 51:
          baseKey = 60;
          break;
        case 52:
          baseKey = 44;
          break;
        case 53:
          baseKey = 208;
          break;
        case 54:
          baseKey = 214;
          break;
        case 55:
          baseKey = 25;
          break;
        case 56:
          baseKey = 213;
          break;
        case 57:
          baseKey = 222;
          break;
        case 58:
          baseKey = 134;
          break;
        case 59:
          baseKey = 90;
          break;
        case 60:
          baseKey = 238;
          break;
        case 61:
          baseKey = 86;
          break;
        case 62:
          baseKey = 133;
          break;
        case 63:
          baseKey = 105;
          break;
        case 64:
          baseKey = 220;
          break;
        case 65:
          baseKey = 209;
          break;
        case 66:
          baseKey = 180;
          break;
        case 67:
          baseKey = 18;
          break;
        case 68:
          baseKey = 101;
          break;
        case 69:
          baseKey = 178;
          break;
        case 70:
          baseKey = 146;
          break;
        case 71:
          baseKey = 201;
          break;
        case 72:
          baseKey = 167;
          break;
        case 73:
          baseKey = 30;
          break;
        case 74:
          baseKey = 76;
          break;
        case 75:
          baseKey = 65;
          break;
        case 76:
          baseKey = 249;
          break;
        case 77:
          baseKey = 174;
          break;
        case 78:
          baseKey = 46;
          break;
        case 79:
          baseKey = 75;
          break;
        case 80:
          baseKey = 197;
          break;
        case 81:
          baseKey = 115;
          break;
        case 82:
          baseKey = 97;
          break;
        case 83:
          baseKey = 250;
          break;
        case 84:
          baseKey = 26;
          break;
        case 85:
          baseKey = 41;
          break;
        case 86:
          baseKey = 52;
          break;
        case 87:
          baseKey = 186;
          break;
        case 88:
          baseKey = 34;
          break;
        case 89:
          baseKey = 158;
          break;
        case 90:
          baseKey = 22;
          break;
        case 91:
          baseKey = 172;
          break;
        case 92:
          baseKey = 43;
          break;
        case 93:
          baseKey = 103;
          break;
        case 94:
          baseKey = 154;
          break;
        case 95:
          baseKey = 100;
          break;
        case 96:
          baseKey = 192;
          break;
        case 97:
          baseKey = 165;
          break;
        case 98:
          baseKey = 122;
          break;
        case 99:
          baseKey = 0;
          break;
        case 100:
          baseKey = 13;
          break;
        case 101:
          baseKey = 83;
          break;
        case 102:
          baseKey = 221;
          break;
        case 103:
          baseKey = 219;
          break;
        case 104:
          baseKey = 89;
          break;
        case 105:
          baseKey = 227;
          break;
        case 106:
          baseKey = 244;
          break;
        case 107:
          baseKey = 80;
          break;
        case 108:
          baseKey = 188;
          break;
        case 109:
          baseKey = 58;
          break;
        case 110:
          baseKey = 157;
          break;
        case 111:
          baseKey = 185;
          break;
        case 112:
          baseKey = 177;
          break;
        case 113:
          baseKey = 224;
          break;
        case 114:
          baseKey = 120;
          break;
        case 115:
          baseKey = 96;
          break;
        case 116:
          baseKey = 215;
          break;
        case 117:
          baseKey = 168;
          break;
        case 118:
          baseKey = 163;
          break;
        case 119:
          baseKey = 232;
          break;
        case 120:
          baseKey = 6;
          break;
        case 121:
          baseKey = 55;
          break;
        case 122:
          baseKey = 239;
          break;
        case 123:
          baseKey = 169;
          break;
        case 124:
          baseKey = 11;
          break;
        case 125:
          baseKey = 113;
          break;
        case 126:
          baseKey = 211;
          break;
        case 127:
          baseKey = 138;
          break;
        case 128:
          baseKey = 77;
          break;
        case 129:
          baseKey = 61;
          break;
        case 130:
          baseKey = 109;
          break;
        case 131:
          baseKey = 114;
          break;
        case 132:
          baseKey = 240;
          break;
        case 133:
          baseKey = 49;
          break;
        case 134:
          baseKey = 147;
          break;
        case 135:
          baseKey = 202;
          break;
        case 136:
          baseKey = 205;
          break;
        case 137:
          baseKey = 196;
          break;
        case 138:
          baseKey = 95;
          break;
        case 139:
          baseKey = 135;
          break;
        case 140:
          baseKey = 189;
          break;
        case 141:
          baseKey = 63;
          break;
        case 142:
          baseKey = 248;
          break;
        case 143:
          baseKey = 123;
          break;
        case 144:
          baseKey = 156;
          break;
        case 145:
          baseKey = 116;
          break;
        case 146:
          baseKey = 111;
          break;
        case 147:
          baseKey = 81;
          break;
        case 148:
          baseKey = 229;
          break;
        case 149:
          baseKey = 91;
          break;
        case 150:
          baseKey = 108;
          break;
        case 151:
          baseKey = 139;
          break;
        case 152:
          baseKey = 20;
          break;
        case 153:
          baseKey = 243;
          break;
        case 154:
          baseKey = 230;
          break;
        case 155:
          baseKey = 117;
          break;
        case 156:
          baseKey = 160;
          break;
        case 157:
          baseKey = 99;
          break;
        case 158:
          baseKey = 142;
          break;
        case 159:
          baseKey = 241;
          break;
        case 160:
          baseKey = 37;
          break;
        case 161:
          baseKey = 170;
          break;
        case 162:
          baseKey = 8;
          break;
        case 163:
          baseKey = 190;
          break;
        case 164:
          baseKey = 203;
          break;
        case 165:
          baseKey = 92;
          break;
        case 166:
          baseKey = 128;
          break;
        case 167:
          baseKey = 12;
          break;
        case 168:
          baseKey = 84;
          break;
        case 169:
          baseKey = 64;
          break;
        case 170:
          baseKey = 72;
          break;
        case 171:
          baseKey = 253;
          break;
        case 172:
          baseKey = 4;
          break;
        case 173:
          baseKey = 78;
          break;
        case 174:
          baseKey = 166;
          break;
        case 175:
          baseKey = 110;
          break;
        case 176:
          baseKey = 2;
          break;
        case 177:
          baseKey = 171;
          break;
        case 178:
          baseKey = 164;
          break;
        case 179:
          baseKey = 183;
          break;
        case 180:
          baseKey = 16;
          break;
        case 181:
          baseKey = 94;
          break;
        case 182:
          baseKey = 161;
          break;
        case 183:
          baseKey = 140;
          break;
        case 184:
          baseKey = 149;
          break;
        case 185:
          baseKey = 68;
          break;
        case 186:
          baseKey = 218;
          break;
        case 187:
          baseKey = 67;
          break;
        case 188:
          baseKey = 132;
          break;
        case 189:
          baseKey = 27;
          break;
        case 190:
          baseKey = 153;
          break;
        case 191:
          baseKey = 173;
          break;
        case 192:
          baseKey = 56;
          break;
        case 193:
          baseKey = 246;
          break;
        case 194:
          baseKey = 53;
          break;
        case 195:
          baseKey = 87;
          break;
        case 196:
          baseKey = 42;
          break;
        case 197:
          baseKey = 85;
          break;
        case 198:
          baseKey = 31;
          break;
        case 199:
          baseKey = 40;
          break;
        case 200:
          baseKey = 199;
          break;
        case 201:
          baseKey = 184;
          break;
        case 202:
          baseKey = 245;
          break;
        case 203:
          baseKey = 235;
          break;
        case 204:
          baseKey = 7;
          break;
        case 205:
          baseKey = 70;
          break;
        case 206:
          baseKey = 62;
          break;
        case 207:
          baseKey = 118;
          break;
        case 208:
          baseKey = 9;
          break;
        case 209:
          baseKey = 121;
          break;
        case 210:
          baseKey = 206;
          break;
        case 211:
          baseKey = 226;
          break;
        case 212:
          baseKey = 66;
          break;
        case 213:
          baseKey = 151;
          break;
        case 214:
          baseKey = 15;
          break;
        case 215:
          baseKey = 19;
          break;
        case 216:
          baseKey = 162;
          break;
        case 217:
          baseKey = 251;
          break;
        case 218:
          baseKey = 150;
          break;
        case 219:
          baseKey = 106;
          break;
        case 220:
          baseKey = 129;
          break;
        case 221:
          baseKey = 79;
          break;
        case 222:
          baseKey = 5;
          break;
        case 223:
          baseKey = 124;
          break;
        case 224:
          baseKey = 54;
          break;
        case 225:
          baseKey = 32;
          break;
        case 226:
          baseKey = 45;
          break;
        case 227:
          baseKey = 50;
          break;
        case 228:
          baseKey = 130;
          break;
        case 229:
          baseKey = 107;
          break;
        case 230:
          baseKey = 88;
          break;
        case 231:
          baseKey = 112;
          break;
        case 232:
          baseKey = 159;
          break;
        case 233:
          baseKey = 47;
          break;
        case 234:
          baseKey = 10;
          break;
        case 235:
          baseKey = 14;
          break;
        case 236:
          baseKey = 181;
          break;
        case 237:
          baseKey = 152;
          break;
        case 238:
          baseKey = 194;
          break;
        case 239:
          baseKey = 255;
          break;
        case 240:
          baseKey = 57;
          break;
        case 241:
          baseKey = 35;
          break;
        case 242:
          baseKey = 104;
          break;
        case 243:
          baseKey = 212;
          break;
        case 244:
          baseKey = 29;
          break;
        case 245:
          baseKey = 127;
          break;
        case 246:
          baseKey = 252;
          break;
        case 247:
          baseKey = 51;
          break;
        case 248:
          baseKey = 73;
          break;
        case 249:
          baseKey = 210;
          break;
        case 250:
          baseKey = 195;
          break;
        case 251:
          baseKey = 234;
          break;
        case 252:
          baseKey = 24;
          break;
        case 253:
          baseKey = 93;
          break;
        case 254:
          baseKey = 17;
          break;
        default:
          baseKey = 82;
          break;
      }
      int base = baseKey;
      int combined;
      int evenKey = ((combined = mask ^ salt) & 0xff) - base;
      if (evenKey < 0) {
        evenKey += 256;
      }
      int oddKey = ((combined & 0xffff) >>> 8) - base;
      if (oddKey < 0) {
        oddKey += 256;
      }
      for (int i = 0; i < chars.length; i++) {
        int parity = i % 2;
        int position = i;
        char current = chars[position];
        if (parity == 0) {
          chars[position] = (char) (current ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
        }
        else {
          chars[position] = (char) (current ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
        }
      }
      decodedStrings[slot] = new String(chars).intern();
    }
    return decodedStrings[slot];
  }

  private static final String[] encodedStrings;

  private static final String[] decodedStrings;
}
