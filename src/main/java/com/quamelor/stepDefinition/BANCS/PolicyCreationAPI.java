/*
 * Cucumber step definitions that create insurance proposals and policies through REST calls made
 * with RestAssured, then record the resulting numbers on the shared ReportOut object and as Allure
 * attachments. For the file-based products, a JSON template under TestData is first given fresh
 * registration, engine and chassis values and written back to disk. That file is then posted to
 * saveFullProposal, and the proposal number, party code and premium are read from the reply. The
 * party's name is fetched next, the online proposal form is generated, and finally a collection
 * call turns the proposal into a policy number. The OEM steps instead post one fixed
 * tilde-delimited request string and read the policy number from an XML reply. The calls share the
 * static RestAssured baseURI and config and the ProposalNumber field, so the steps rely on the
 * order in which they are called.
 */
package com.quamelor.stepDefinition.BANCS;

import com.quamelor.base.FrameworkConfig;
import com.quamelor.library.LibraryClass;
import com.quamelor.library.ReportOut;
import com.quamelor.stepDefinition.BaseDefins;

import io.cucumber.java.en.And;
import io.cucumber.java.en.Given;
import io.qameta.allure.Allure;
import io.restassured.RestAssured;
import io.restassured.config.HttpClientConfig;

import io.restassured.http.ContentType;
import io.restassured.response.Response;
import io.restassured.response.ResponseBody;
import io.restassured.specification.RequestSpecification;

import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.aeonbits.owner.ConfigFactory;
import org.json.JSONArray;
import org.json.JSONObject;

public class PolicyCreationAPI {
	/**
	 * Base folder for the TestData templates; it is the JVM's working directory, so tests must be
	 * launched from the project root for the template paths to resolve.
	 */
	private String workingDir = System.getProperty("user.dir");
	private LibraryClass library;
	private ReportOut report;
	private BaseDefins basedef;
	Response responseBody = null;
	RequestSpecification request;
	private String requestBody = null;
	/**
	 * Set by SaveFullProposal and then passed by the step methods to GetOnlinePropForm and to the
	 * policy-generation call that follows it.
	 */
	private String ProposalNumber = null;
	private String PolicyHolderCode = null;
	/**
	 * Retry state for SaveFullProposal; it lives on the instance but is reset at the start of
	 * every save, so one step's attempts do not carry over into the next.
	 */
	int maxRetries = 3;
    int retryCount = 0;
    boolean success = false;
    /**
     * Shared by changeRegNumber and SaveFullProposal, which each rebuild it from the file name
     * before using it.
     */
    private String filePath = null;
    
    /**
     * The owner library builds this from the FrameworkConfig interface; BaseURI() supplies the
     * host that every request path here is appended to.
     */
    FrameworkConfig config = ConfigFactory.create(FrameworkConfig.class);
	/**
	 * The library, report and basedef instances are supplied by the caller rather than created
	 * here; report is where every number produced by these steps is stored for later steps.
	 */
	public PolicyCreationAPI(LibraryClass library, ReportOut report, BaseDefins basedef) {
		this.library = library;
		this.report = report;
		this.basedef = basedef;
	}

	/**
	 * Full chain for the Chola proposal template: the numbers are refreshed first so the saved
	 * proposal carries new vehicle identifiers, and the policy is generated only after the
	 * proposal is saved and its form produced.
	 */
	@And("Get PolicyNumber for the product {string}")
	public void ReadAPI(String product) throws Exception {
		configBaseURI();
		changeRegNumber("PC_Chola_Proposal.json");
		SaveFullProposal("PC_Chola_Proposal.json");
		GetOnlinePropForm(ProposalNumber);
		GetPolicyGeneration(ProposalNumber);
	}
	
	
	/**
	 * Same chain as the policy step but it stops after the online proposal form, so only the
	 * proposal number, party code and premium end up on the report.
	 */
	@And("Get ProposalNumber for the product {string}")
	public void ReadAPI_Proposal(String product) throws Exception {
		configBaseURI();
		changeRegNumber("PC_Chola_Proposal.json");
		SaveFullProposal("PC_Chola_Proposal.json");
		GetOnlinePropForm(ProposalNumber);
	}

	/**
	 * Long-term package flow; it differs from the Chola flow only in its template file and in the
	 * collection call, which uses GetLngTrmPack_PN's payment values.
	 */
	@And("Get PolicyNumber for the product PC_LongTerm Package")
	public void ReadAPI_3404() throws Exception {
		configBaseURI();
		changeRegNumber("PC_LongTermPackage_Proposal.json");
		SaveFullProposal("PC_LongTermPackage_Proposal.json");
		GetOnlinePropForm(ProposalNumber);
		GetLngTrmPack_PN(ProposalNumber);
	}

	@And("Get PolicyNumber for the product PC_LongTerm Liability")
	public void ReadAPI_3405() throws Exception {
		configBaseURI();
		changeRegNumber("PC_LongTermLiability_Proposal.json");
		SaveFullProposal("PC_LongTermLiability_Proposal.json");
		GetOnlinePropForm(ProposalNumber);
		GetLngTrmLiab_PN(ProposalNumber);
	}
	
	@And("Get PolicyNumber for the product PC_SOD")
	public void ReadAPI_3407() throws Exception {
		configBaseURI();
		changeRegNumber("PC_SOD_proposal.json");
		SaveFullProposal("PC_SOD_proposal.json");
		GetOnlinePropForm(ProposalNumber);
		Get3407_PN(ProposalNumber);
	}
	
	@And("Get PolicyNumber for the product PC_Liability Policy")
	public void ReadAPI_3371() throws Exception {
		configBaseURI();
		changeRegNumber("PC_Liability_Proposal.json");
		SaveFullProposal("PC_Liability_Proposal.json");
		GetOnlinePropForm(ProposalNumber);
		Get3371_PN(ProposalNumber);
	}
	
	/**
	 * Posts a single fixed request string instead of a template file, so the vehicle-number
	 * refresh and proposal save are not involved.
	 */
	@And("Get PolicyNumber for the product PC_SOD_OEM")
	public void GetPolicy_SOD() {
		configBaseURI();
		// A fresh 10-character random reference is spliced into the string so that each submission
		// carries a new reference value.
		String refNumber=library.generateRandomString(10);
		Response PolicyDetail=RestAssured.given().contentType(ContentType.JSON)
		.body("{\"requestString\":\"R~~27/09/2023~~17:27:34~~"+refNumber+"~~"
			+ "TYBL03C~~27/09/2023~~17:27:34~~26/09/2024~~I~~Mr.~~TESTHOLDER~~~~~~~~M~~14/01/1995"
			+ "~~~~1, MAIN ROAD~~SAMPLE AREA~~~~964~~29~~560095~~testholder@mail.example~~~~"
			+ "09/03/2023~~1~~143~~1KDU893656~~MBJ11JV6104051277~~2982~~2023~~TN-20-SK-1220~~0~~885900"
			+ "~~5~~12390~~0~~0~~0~~0~~0~~0~~0~~1902~~chennai~~Hypothecation~~1000~~620130~~0~~0~~0~~0"
			+ "~~0~~0~~0~~0~~11874~~0~~0~~0~~~~0~~~~0~~0~~1~~25~~2969~~14797~~0~~0~~0~~325~~0~~0~~100000"
			+ "~~5~~250~~575~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~14797~~0~~3356~~21999~~7,22~~TCH/97434247"
			+ "~~~~09/03/2022~~08/03/2023~~CGI~~Acme Assurers Pvt~~~~~~~~0~~0~~0~~5892~~0"
			+ "~~~~~~0~~1~~2~~2~~0~~0~~0~~Mr.~~A.B. NOMINEE~~~~M~~FRIEND~~~~~~~~ADVANCE~~0~~86990~~2300"
			+ "~~40~~0~~0~~~~0~~~~~~~~~~~~15716~~29~~29~~~~0~~0~~9~~1678~~9~~1678~~0~~0~~TCH/97503980~~~~0"
			+ "~~0~~0~~09/03/2022~~00:00:00~~08/03/2023~~1~~0~~1~~~~~~~~~~~~1~~~~09/03/2022~~00:00:00"
			+ "~~08/03/2023~~1~~~~325~~0~~0~~0~~0~~0~~0~~0~~0~~0~~1~~TCH/97384319~~CGI"
			+ "~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~~~~~~~~~~~~~~~~\",\"sourceId\":"
			+ "\"TOYOTA\"}").when().post("/BaNCSServicesHL/api/MotorMasterService/Motor/14.0/OEMProposalCreation");

		ResponseBody body =PolicyDetail.getBody();
		System.out.println("Response status line:" +PolicyDetail.getStatusLine());
		System.out.println("Response as String: "+body.asString());
		// The reply is read as XML, and the root element name in the path matches the sourceId
		// sent in the body; if the sourceId changes, this path must change with it.
		report.setPolicyNumber(PolicyDetail.xmlPath().getString("TOYOTAProposalInfoResp.InsPolicyNo"));
		
		System.out.println("Policy Number : " +report.getPolicyNumber());

		Allure.addAttachment("Policy Number", "text/plain", report.getPolicyNumber());
		
	}
	
	
	@And("Get PolicyNumber for the product PC_Toyota_OEM")
	public void GetPolicy_Toyota() {
		configBaseURI();
		String refNumber=library.generateRandomString(10);
		// Same pattern as GetPolicy_SOD, with a different fixed string and the ISUZU source id.
		Response PolicyDetail=RestAssured.given().contentType(ContentType.JSON).
		body("{\"requestString\":\"D~~P~~R~~07/13/2023~~12:00:00~~"+refNumber+"~~~~IS1234~~07/13/2023~~12:00:00~~07/12/2024~~I~~Mr~~Testname~~~~Y~~~~M~~09/08/1993~~"
		+ "No 101~~~~~~640~~29~~600002~~testname@mail.example~~ABCDE9876A~~Samplename~~M~~30~~Brother~~"
		+ "~~~~C~~PCP~~pickup~~~~yes~~2850~~5~~4~~13/07/2023~~RE~~IM1234~~IV5678~~E123456~~C1234567890123456~~2499"
		+ "~~~~~~~~2022~~13/07/2022~~TN-01-AS-2598~~284~~0~~0~~0~~0~~0~~0~~0~~0~~225~~Chennai~~hypothecation"
		+ "~~2000~~935379~~748303~~0~~0~~748303~~I~~5249.35~~50~~0~~~~0~~~~~~~~~~0~~0~~684.7~~~~~~~~4564.65"
		+ "~~0~~0~~0~~~~~~~~0~~0~~0~~0~~0~~0~~1~~2993~~~~~~~~~~~~0~~0~~0~~~~~~~~~~0~~0~~0~~0~~7193~~8438"
		+ "~~0~~~~0~~9188~~750~~~~~~0~~0~~0~~0~~~~~~~~~~~~~~~~~~~~0~~~~0~~750~~0~~0~~0~~~~~~~~~~~~~~~~~~~~0"
		+ "~~0~~0~~~~0~~0~~0~~0~~0~~0~~9188~~16381~~~~18823~~23, 7~~1597985457~~~~1~~2013500101197003984~~POS"
		+ "~~14/07/2021~~13/07/2022~~14~~LIBERTY VIDEOCON GENERAL INSURANCE CO. LTD.    ~~Chennai~~0~~0~~0~~1"
		+ "~~1~~0~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~GIIB~~B~~0~~0~~0~~Testname~~987612347654~~ABCDE9876A~~0"
		+ "~~0~~0~~0~~0~~0~~0~~0~~~~~~0~~0~~0~~~~~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~~~~~~~~~~~29"
		+ "~~29~~130100~~~~9~~1221~~9~~1221~~~~~~0~~0~~~~TS011~~P~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~0~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~"
		+ "13/07/2023~~14:00:01~~12/07/2024~~1~~1~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~1~~~~~~~~~~~~~~~~~~"
		+ "13/07/2023~~14:00:01~~12/07/2024~~1~~1~~1500000~~~~~~9~~506.s28"
		+ "~~9~~506.28~~~~~~~~~~~~~~~~~~\",\"sourceId\":\"ISUZU\"}").when().post("/BaNCSServicesHL/api/MotorMasterService/Motor/14.0/OEMProposalCreation");

		ResponseBody body =PolicyDetail.getBody();
		System.out.println("Response status line:" +PolicyDetail.getStatusLine());
		System.out.println("Response as String: "+body.asString());
		// The XML root read here matches the ISUZU sourceId posted above.
		report.setPolicyNumber(PolicyDetail.xmlPath().getString("ISUZUProposalInfoResp.InsPolicyNo"));
		System.out.println("Policy Number : " +report.getPolicyNumber());
		Allure.addAttachment("Policy Number", "text/plain", report.getPolicyNumber());
		
	}

	@And("Get PolicyNumber for the product PC_TBIL_OEM")
	public void GetPolicy_TBIL() {
		configBaseURI();
		String refNumber=library.generateRandomString(10);
		// Same request shape as GetPolicy_SOD, with a different fixed string and the same TOYOTA
		// source id and response path.
		Response PolicyDetail=RestAssured.given().contentType(ContentType.JSON)
		.body("{\"requestString\":\"R~~9/27/2023~~17:27:34~~"+refNumber+"~~TYBL03C~~9/27/2023~~17:27:34~~9/26/2024~~I~~Mr.~~TESTHOLDER"
		+ "~~~~~~~~M~~14/01/1995~~~~1, MAIN ROAD~~SAMPLE AREA~~~~964~~29~~560095~~testholder@mail.example~~P~~09/03/2023"
		+ "~~1~~143~~1KDU893656~~MBJ11JV6104051277~~2982~~2023~~TN-20-SK-5330~~0~~885900~~0~~12390~~0~~0~~0~~0~~0~~0~~0"
		+ "~~1902~~chennai~~Hypothecation~~1000~~620130~~0~~0~~0~~0~~0~~0~~0~~0~~11874~~0~~0~~0~~~~0~~~~0~~0~~1~~25~~2969"
		+ "~~14797~~3221~~0~~3221~~325~~0~~0~~100000~~5~~250~~575~~0~~0~~0~~0~~0~~0~~0~~0~~0~~3846~~14797~~0~~3356~~21999"
		+ "~~7,22~~TCH/97434247~~~~09/03/2022~~08/03/2023~~CGI~~Acme Assurers Pvt~~~~~~~~0~~0~~0~~5892"
		+ "~~0~~~~~~0~~1~~2~~2~~0~~0~~0~~Mr.~~A.B. NOMINEE~~~~M~~FRIEND~~~~~~~~ADVANCE~~0~~86990~~2300~~40~~0~~0~~~~0"
		+ "~~~~~~~~~~~~15716~~29~~29~~~~0~~0~~9~~1678~~9~~1678~~0~~0~~TCH/97503980~~~~0~~0~~0~~09/03/2022~~00:00:00~~08/03/2023"
		+ "~~1~~0~~1~~~~~~~~~~~~1~~~~09/03/2022~~00:00:00~~08/03/2023~~1~~~~325~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~TCH/97384319"
		+ "~~CGI~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~0~~1~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~0~~~~~~~~~~~~~~~~~\","
		+ "\"sourceId\":\"TOYOTA\"}").when().post("/BaNCSServicesHL/api/MotorMasterService/Motor/14.0/OEMProposalCreation");

		ResponseBody body =PolicyDetail.getBody();
		System.out.println("Response status line:" +PolicyDetail.getStatusLine());
		System.out.println("Response as String: "+body.asString());
		report.setPolicyNumber(PolicyDetail.xmlPath().getString("TOYOTAProposalInfoResp.InsPolicyNo"));
		System.out.println("Policy Number : " +report.getPolicyNumber());

		Allure.addAttachment("Policy Number", "text/plain", report.getPolicyNumber());
		
	}
	
	/**
	 * Sends only the proposal number as a one-key JSON object; the reply is printed but nothing is
	 * read from it, so callers continue whatever status comes back.
	 */
	private void GetOnlinePropForm(String ProposalNumber)

	{
		configBaseURI();
		Map<String,String> map=new HashMap<String, String>();
		map.put("proposalNumber", ProposalNumber);
		JSONObject requestParams=new JSONObject(map);		
		Response response=RestAssured.given().header("Content-Type", "application/json").body(requestParams.toString())
				.post("/BaNCSServicesHL/api/CommonService/Common/14.0/genOnlinePropForm");

		ResponseBody body =response.getBody();
		System.out.println("Response status line:" +response.getStatusLine());
		System.out.println("Response as String: "+body.asString());
		
	}

	/**
	 * Converts a saved proposal into a policy by posting fixed payment details with the proposal
	 * number. The top-level policyNo field of the JSON reply becomes the report's policy number
	 * and is attached to Allure.
	 */
	private void GetPolicyGeneration(String ProposalNumber)

	{
		configBaseURI();
		Map<String, String> fields=new HashMap<String, String>();
		fields.put("bGCode", "BG5590002");
		fields.put("cardExpiryDate", "");
		fields.put("cardNumberLast4Digits", "");
		fields.put("cardTransNo", "");
		fields.put("cardType", "");
		fields.put("excess", "");
		fields.put("instAmount", "46438.38");
		fields.put("instBank", "");
		fields.put("instBankBranch", "");
		fields.put("instDate", "2023-06-14");
		fields.put("instIFSCCode", "");
		fields.put("instIssueByName", "");
		fields.put("instMICRCode", "");
		fields.put("instNo", "");
		fields.put("instReceiveDate", "01/01/0001");
		fields.put("partyCode", "290000000401397");
		fields.put("partyStake", "AGENT");
		fields.put("paymentMode", "C");
		fields.put("premiumAmount", "45619.56");
		fields.put("proposalNo", ProposalNumber);
		fields.put("receiptNumber", "");
		fields.put("source", "BANCS");
		
		JSONObject requestParam=new JSONObject(fields);
		Response PolicyDetail=RestAssured.given().header("Content-Type", "application/json").body(requestParam.toString())
			.post("/BaNCSServicesHL/api/CommonService/Common/14.0/collectionPolicyGeneration");

		ResponseBody body =PolicyDetail.getBody();
		System.out.println("Response status line:" +PolicyDetail.getStatusLine());
		System.out.println("Response as String: "+body.asString());
		report.setPolicyNumber(body.jsonPath().getString("policyNo"));
	    Allure.addAttachment("Policy Number", "text/plain", report.getPolicyNumber());
	}

	/**
	 * Same collection call as GetPolicyGeneration, but with an empty bGCode, a real receive date,
	 * and instAmount equal to premiumAmount.
	 */
	private void GetLngTrmPack_PN(String ProposalNumber)

	{
		configBaseURI();
		Map<String, String> fields=new HashMap<String, String>();
		fields.put("bGCode", "");
		fields.put("cardExpiryDate", "");
		fields.put("cardNumberLast4Digits", "");
		fields.put("cardTransNo", "");
		fields.put("cardType", "");
		fields.put("excess", "");
		fields.put("instAmount", "41745.67");
		fields.put("instBank", "");
		fields.put("instBankBranch", "");
		fields.put("instDate", "2023-06-14");
		fields.put("instIFSCCode", "");
		fields.put("instIssueByName", "");
		fields.put("instMICRCode", "");
		fields.put("instNo", "");
		fields.put("instReceiveDate", "14/06/2023");
		fields.put("partyCode", "290000000401397");
		fields.put("partyStake", "AGENT");
		fields.put("paymentMode", "C");
		fields.put("premiumAmount", "41745.67");
		fields.put("proposalNo", ProposalNumber);
		fields.put("receiptNumber", "");
		fields.put("source", "BANCS");
		
		JSONObject requestParam=new JSONObject(fields);
		Response PolicyDetail=RestAssured.given().header("Content-Type", "application/json").body(requestParam.toString())
			.post("/BaNCSServicesHL/api/CommonService/Common/14.0/collectionPolicyGeneration");

		ResponseBody body =PolicyDetail.getBody();
		System.out.println("Response status line:" +PolicyDetail.getStatusLine());
		System.out.println("Response as String: "+body.asString());
		report.setPolicyNumber(body.jsonPath().getString("policyNo"));
	    Allure.addAttachment("Policy Number", "text/plain", report.getPolicyNumber());
	}

	/**
	 * Same collection call as GetPolicyGeneration, differing only in the premiumAmount sent.
	 */
	private void GetLngTrmLiab_PN(String ProposalNumber)

	{
		configBaseURI();
		Map<String, String> fields=new HashMap<String, String>();
		fields.put("bGCode", "BG5590002");
		fields.put("cardExpiryDate", "");
		fields.put("cardNumberLast4Digits", "");
		fields.put("cardTransNo", "");
		fields.put("cardType", "");
		fields.put("excess", "");
		fields.put("instAmount", "46438.38");
		fields.put("instBank", "");
		fields.put("instBankBranch", "");
		fields.put("instDate", "2023-06-14");
		fields.put("instIFSCCode", "");
		fields.put("instIssueByName", "");
		fields.put("instMICRCode", "");
		fields.put("instNo", "");
		fields.put("instReceiveDate", "01/01/0001");
		fields.put("partyCode", "290000000401397");
		fields.put("partyStake", "AGENT");
		fields.put("paymentMode", "C");
		fields.put("premiumAmount", "29200.28");
		fields.put("proposalNo", ProposalNumber);
		fields.put("receiptNumber", "");
		fields.put("source", "BANCS");
		
		JSONObject requestParam=new JSONObject(fields);
		Response PolicyDetail=RestAssured.given().header("Content-Type", "application/json").body(requestParam.toString())
			.post("/BaNCSServicesHL/api/CommonService/Common/14.0/collectionPolicyGeneration");

		ResponseBody body =PolicyDetail.getBody();
		System.out.println("Response status line:" +PolicyDetail.getStatusLine());
		System.out.println("Response as String: "+body.asString());
		report.setPolicyNumber(body.jsonPath().getString("policyNo"));
	    Allure.addAttachment("Policy Number", "text/plain", report.getPolicyNumber());
	}
	
	/**
	 * Same fields as the other collection calls, but the request is sent through a separate
	 * RequestSpecification built after the global baseURI is pointed at the full endpoint.
	 */
	private void Get3407_PN(String ProposalNumber)

	{
		configBaseURI();
		// This overwrites the static baseURI with the whole endpoint URL, so post() below needs no
		// path. Later calls work only because each one runs configBaseURI first, and
		// SavePolicyHoldername sets its own baseUri.
		RestAssured.baseURI= config.BaseURI() + "/BaNCSServicesHL/api/CommonService/Common/14.0/collectionPolicyGeneration";
		 RequestSpecification request = RestAssured.given();
		Map<String, String> fields=new HashMap<String, String>();
		fields.put("bGCode", "BG5590002");
		fields.put("cardExpiryDate", "");
		fields.put("cardNumberLast4Digits", "");
		fields.put("cardTransNo", "");
		fields.put("cardType", "");
		fields.put("excess", "");
		fields.put("instAmount", "46438.38");
		fields.put("instBank", "");
		fields.put("instBankBranch", "");
		fields.put("instDate", "2023-06-14");
		fields.put("instIFSCCode", "");
		fields.put("instIssueByName", "");
		fields.put("instMICRCode", "");
		fields.put("instNo", "");
		fields.put("instReceiveDate", "01/01/0001");
		fields.put("partyCode", "290000000401397");
		fields.put("partyStake", "AGENT");
		fields.put("paymentMode", "C");
		fields.put("premiumAmount", "36242.1");
		fields.put("proposalNo", ProposalNumber);
		fields.put("receiptNumber", "");
		fields.put("source", "BANCS");
		
		JSONObject requestParam=new JSONObject(fields);
		request.header("Content-Type", "application/json");
		request.body(requestParam.toString());
		
		// No path is given, so the request goes to the full endpoint held in baseURI.
		Response PolicyDetail = request.post();

		ResponseBody body =PolicyDetail.getBody();
		System.out.println("Response status line:" +PolicyDetail.getStatusLine());
		System.out.println("Response as String: "+body.asString());
		report.setPolicyNumber(body.jsonPath().getString("policyNo"));
	    Allure.addAttachment("Policy Number", "text/plain", report.getPolicyNumber());
	}

	/**
	 * Same collection call as GetPolicyGeneration, differing only in the premiumAmount sent.
	 */
	private void Get3371_PN(String ProposalNumber)

	{
		configBaseURI();
		Map<String, String> fields=new HashMap<String, String>();
		fields.put("bGCode", "BG5590002");
		fields.put("cardExpiryDate", "");
		fields.put("cardNumberLast4Digits", "");
		fields.put("cardTransNo", "");
		fields.put("cardType", "");
		fields.put("excess", "");
		fields.put("instAmount", "46438.38");
		fields.put("instBank", "");
		fields.put("instBankBranch", "");
		fields.put("instDate", "2023-06-14");
		fields.put("instIFSCCode", "");
		fields.put("instIssueByName", "");
		fields.put("instMICRCode", "");
		fields.put("instNo", "");
		fields.put("instReceiveDate", "01/01/0001");
		fields.put("partyCode", "290000000401397");
		fields.put("partyStake", "AGENT");
		fields.put("paymentMode", "C");
		fields.put("premiumAmount", "9377.46");
		fields.put("proposalNo", ProposalNumber);
		fields.put("receiptNumber", "");
		fields.put("source", "BANCS");
		
		JSONObject requestParam=new JSONObject(fields);
		Response PolicyDetail=RestAssured.given().header("Content-Type", "application/json").body(requestParam.toString())
			.post("/BaNCSServicesHL/api/CommonService/Common/14.0/collectionPolicyGeneration");

		ResponseBody body =PolicyDetail.getBody();
		System.out.println("Response status line:" +PolicyDetail.getStatusLine());
		System.out.println("Response as String: "+body.asString());
		report.setPolicyNumber(body.jsonPath().getString("policyNo"));
	    Allure.addAttachment("Policy Number", "text/plain", report.getPolicyNumber());
	}
	
	
	/**
	 * Relies on an earlier step in the same scenario having put a policy number on report;
	 * otherwise whatever report currently holds is passed on.
	 */
	@Given("Set the policy number in excel")
	public void Set_the_policy_number_in_excel() throws Throwable {
		
		basedef.InsertQuery(report.getApplicationName(), report.getPolicyNumber()); 
	}

	/**
	 * Resets the static RestAssured state that every request here uses. It sets 60000 ms
	 * connection and socket timeouts and restores baseURI to the configured host, which undoes the
	 * endpoint URL left there by Get3407_PN.
	 */
	private void configBaseURI() {
		RestAssured.config = RestAssured.config()
		.httpClient((HttpClientConfig.httpClientConfig().setParam("http.connection.timeout",
				60000) // Timeout in milliseconds
				.setParam("http.socket.timeout", 60000)));
		RestAssured.baseURI=config.BaseURI();
	}
	
	/**
	 * Posts the template file as-is, so changeRegNumber must have run first for the proposal to
	 * carry the new vehicle numbers. After the save it always fetches the policyholder's name.
	 */
	private void SaveFullProposal(String fileName) throws Exception{
		filePath=workingDir+"/TestData/"+fileName;
		requestBody=new String(Files.readAllBytes(Paths.get(filePath)));
		// Reset on every call, so a success from an earlier save does not skip the loop.
		success = false; // each proposal is saved anew
		retryCount = 0;
		// Retry loop
        while (!success && retryCount < maxRetries) {
            // Up to maxRetries attempts. With 3, failures on attempts one and two raise retryCount
            // to 1 and 2 and loop again, and a third failure makes ++retryCount equal 3 and
            // rethrows.
            try {
              
        		responseBody=RestAssured.given().contentType(ContentType.JSON)
		        .body(requestBody).when()
		        .post("/BaNCSServicesHL/api/ProposalServices/Policy/14.0/saveFullProposal");
                // Set before the reply is parsed, so a parsing exception below is rethrown at once
                // instead of posting the proposal again.
                success = true;// Set success to true if the request was successful
		       
		       System.out.println("Reponse: "+responseBody.asString());
		       
		       
		       System.out.println("Reponse status code: "+responseBody.getStatusCode());
		        
		       System.out.println("Proposal Number: "+responseBody.jsonPath().getString("proposalNumber"));
		        
		        // This is the value the step methods pass on to GetOnlinePropForm and the
		        // policy-generation call.
		        ProposalNumber=responseBody.jsonPath().getString("proposalNumber");
		        report.setProposalNumber(ProposalNumber);
		        // The party code stored here is what SavePolicyHoldername looks up.
		        PolicyHolderCode=responseBody.jsonPath().getString("proposerPartyCode");
		        report.setPolicyHolderCode(PolicyHolderCode);
		        
		        // Takes the second entry of the premiumDetails list; a missing value leaves this
		        // null, and parseDouble then throws.
		        String NetPremium = responseBody.jsonPath().get("pemiumDetails.premiumDetails[1].value");
		        
		        // Rounds to a whole number but keeps the double, so for example "45619.56" becomes
		        // 45620 and is stored as "45620.0".
		        double NetPremium1=Double.parseDouble(NetPremium);
		        NetPremium1 = Math.round(NetPremium1);
		        String premiumvalue = Double.toString(NetPremium1);
		        report.setPremiumValue(premiumvalue);
            } catch (Exception e) {
                // Handle timeout and other exceptions here: a request that was answered is not sent again
                if (success || ++retryCount == maxRetries) {
                    // Rethrows when the post succeeded but parsing failed, or when the last
                    // allowed attempt has failed.
                    throw e;
                }
                System.out.println("Request timed out. Retrying...");
            }
        }
        // Runs only after the loop has finished with success; if all attempts fail, the throw
        // above means this line is never reached.
        SavePolicyHoldername();
	}
	
	
	/**
	 * Rewrites the template on disk with new vehicle identifiers, so each run changes the file
	 * that later runs start from.
	 */
	private void changeRegNumber(String fileName)  {
        String jsonString = "";
        filePath=workingDir+"/TestData/"+fileName;
        String VehNumber=library.GetVehicleNumberBaNCS();
        // The fixed prefixes are joined to library-generated digits to form the engine and chassis
        // values.
        String EngineNumber="ENGINENO" + library.generateRandomNumbers(9, 999999999);
        String ChasisNumber="CHASSISN" + library.generateRandomNumbers(9, 999999999);
        
        

        try {
            jsonString = new String(Files.readAllBytes(Paths.get(filePath)));
        } catch (IOException e) {
            e.printStackTrace();
            // If the template cannot be read, the file is left unchanged and the caller still goes
            // on to post it with its old values.
            return;
        }

        // Parse the JSON data
        JSONObject jsonObject = new JSONObject(jsonString);

        // Get the "memberDetails" array from the "members" array
        JSONArray memberDetails = jsonObject.getJSONArray("members").getJSONObject(0).getJSONArray("memberDetails");

        // Loop through the "memberDetails" array to find and update the registration, engine and chassis numbers
        for (int i = 0; i < memberDetails.length(); i++) {
            // Only the first entry of members is searched. Every detail must have a name key,
            // because getString throws on a missing key.
            JSONObject detail = memberDetails.getJSONObject(i);
            // Only the engine and chassis numbers are recorded on report; the registration value
            // is printed but not stored there.
            if ("Registration Number".equals(detail.getString("name"))) {
                detail.put("value", VehNumber);
                System.out.println("VehNumber: "+VehNumber);
            }
            if ("Engine Number".equals(detail.getString("name"))) {
                detail.put("value",EngineNumber);
                System.out.println("EngineNumber: "+EngineNumber);
                report.setEngineNumber(EngineNumber);
            }
            if ("Chassis Number".equals(detail.getString("name"))) {
                detail.put("value",ChasisNumber);
                System.out.println("ChasisNumber: "+ChasisNumber);
                report.setChassisNumber(ChasisNumber);
            }
        }
        
        
        

        // Get the "basicdetailAttribute" array and find the "Insurance Co Proposal No"
        JSONArray basicDetailAttributes = jsonObject.getJSONArray("basicdetailAttribute");
        // Only the first matching attribute is updated, because the loop breaks after it.
        for (int i = 0; i < basicDetailAttributes.length(); i++) {
            JSONObject detail = basicDetailAttributes.getJSONObject(i);
            if ("Insurance Co Proposal No".equals(detail.getString("name"))) {
                // The insurer proposal number is given the same generated vehicle number used for
                // the registration field.
                detail.put("value", VehNumber);
                break;
            }
        }

        // Write the updated JSON back to the file
        try (FileWriter file = new FileWriter(filePath)) {
            // Overwrites the template with the updated JSON, indented four spaces; a write failure
            // is only printed, and the caller still posts the file.
            file.write(jsonObject.toString(4)); // 4 is the indent level for pretty printing
            System.out.println("Details updated successfully.");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
	
	/**
	 * Looks up the party code that SaveFullProposal stored on report and builds a display name
	 * from the party's first, middle and last names.
	 */
	public void SavePolicyHoldername() {
		// Sets its own baseUri on this request, so the relative party path is resolved against the
		// host plus /BaNCSServicesHL/api/ and not against the global baseURI.
		Response res1=RestAssured.given().
				baseUri(config.BaseURI() + "/BaNCSServicesHL/api/")
				.contentType("application/json")
				.header("User-Agent", "PostmanRuntime/7.32.3")
				.header("Accept-Encoding", "gzip, deflate, br")
				.header("Accept", "*/*")
				.when()
				.get("BaNCSPartyServices/party/14.0/getParty?partyCode="+report.getPolicyHolderCode());
		res1.getBody().asPrettyString();
		
		String Firstname=res1.then().extract().path("partyDetail.firstName");
		// A missing middle or last name becomes an empty string, so the checks below compare
		// against "" rather than null.
		String middleName=Objects.toString(res1.then().extract().path("partyDetail.middleName"), "");
		String lastName=Objects.toString(res1.then().extract().path("partyDetail.lastName"), "");
		String policyHoldername = null;
		// With both extra names empty, only the first name is used; the first name itself is not
		// defaulted and may be null.
		if("".equals(middleName) && "".equals(lastName)) 
		{
			policyHoldername=Firstname;
		}
		else if("".equals(middleName)) 
		{
			policyHoldername=Firstname+" "+lastName;
		}
		else 
		{
			// Reached whenever the middle name is present, even if the last name is empty; for
			// example, "A", "K" and "" give "A K " with a trailing space.
			policyHoldername=Firstname+" "+middleName+" "+lastName;
		}
		System.out.println("Policy Holder name: "+policyHoldername);
		report.setPolicyHolder(policyHoldername);
		
	}

}
